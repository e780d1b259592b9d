package app.fragment;

import com.zenravik.sardwash.model.ComponentRes;

import java.util.List;

import dialogs.ListPickerDialog;

/**
 * Stores the picked component's id as componentId, the value that enables the chapter button.
 */
public class ComponentSelectListener implements ListPickerDialog.OnItemPickedListener {

    public final EResourceFragment fragment;
    public final List components;

    public ComponentSelectListener(EResourceFragment fragment, List components) {
        this.fragment = fragment;
        this.components = components;
    }

    @Override
    public void onItemPicked(int position, Object name) {
        String componentName = (String) name;
        fragment.componentButton.setText(componentName);
        // The position must match components, because the names list was built from it in the same
        // order.
        fragment.componentId = ((ComponentRes) components.get(position)).getId();
    }
}
