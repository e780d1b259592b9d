package app.fragment;

/**
 * Stores the row index, not the class name, as workbookId. For "Class 2", workbookId becomes "2".
 */
public class ClassSelectListener implements j.f.a.b.c {

    public final EResourceFragment fragment;

    public ClassSelectListener(EResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(int i, Object name) {
        String str = (String) name;
        fragment.workbookId = String.valueOf(i);
        fragment.classButton.setText(str);
    }
}
