package app.fragment;

import com.zenravik.sardwash.R;
import com.zenravik.sardwash.model.ComponentRes;

import java.util.ArrayList;
import java.util.List;

import p.e0;

/**
 * Handles the component list request. It offers a picker only when the body is a non-empty list.
 */
public class ComponentResponseCallback implements p.f<List<ComponentRes>> {

    public final EResourceFragment fragment;

    public ComponentResponseCallback(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(p.d<List<ComponentRes>> call, e0<List<ComponentRes>> response) {
        // A non-success response or an empty body shows nothing, and the progress dialog is still
        // closed below.
        if (response.a()) {
            EResourceFragment.logDebug(fragment, "Response:" + new j.d.c.j_2().a(response.b));
            EResourceFragment fragment = this.fragment;
            List<ComponentRes> components = response.b;
            if (components != null && components.size() > 0) {
                ArrayList componentNames = new ArrayList();
                for (int i = 0; i < components.size(); i++) {
                    componentNames.add(components.get(i).getComponentName());
                }
                j.f.a.b dialog = new j.f.a.b(fragment.l());
                dialog.c.setTextColor(fragment.r().getColor(R.color.colorWhite));
                dialog.b(fragment.r().getColor(R.color.colorPrimary));
                dialog.a(fragment.r().getString(R.string.select_component));
                // Only components is passed. The listener uses the index alone, and the name comes
                // from the picker.
                dialog.a(componentNames, new ComponentSelectListener(fragment, components));
                dialog.c();
            }
        }
        // Runs after every success-path outcome, so the spinner is always dismissed once a reply
        // arrives.
        this.fragment.progressDialog.dismiss();
    }

    @Override
    public void a(p.d<List<ComponentRes>> call, Throwable throwable) {
        EResourceFragment.logDebug(fragment, "Failure:" + throwable.getMessage());
        // A failure only logs and closes the spinner. Ids picked earlier stay as they were.
        fragment.progressDialog.dismiss();
    }
}
