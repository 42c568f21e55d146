package androidx.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;

/**
 * Test-side stand-in for the app-level mapper of this name (src/main; out of the build while
 * com.quadatia.app.DataBinderMapperImpl cannot compile). Hands a layout to the app's mapper once
 * that class exists; until then to com.quadatia.app.databinding.<LayoutName>BindingImpl, found by
 * the layout's name. Delete it when the app's mapper joins the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName("com.quadatia.app.DataBinderMapperImpl").getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            addMapper(new ByName());
        }
    }

    static class ByName extends DataBinderMapper {
        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            StringBuilder name = new StringBuilder("com.quadatia.app.databinding.");
            for (String part : view.getResources().getResourceEntryName(layoutId).split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            try {
                return (ViewDataBinding) Class.forName(name + "BindingImpl")
                        .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }

        @Override
        public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
            return null;
        }

        @Override
        public int getLayoutId(String tag) {
            return 0;
        }

        @Override
        public String convertBrIdToString(int id) {
            return null;
        }
    }
}
