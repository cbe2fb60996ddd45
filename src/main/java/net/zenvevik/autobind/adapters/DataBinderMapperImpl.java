/*
 * Maps data-binding layout ids and view tags to generated binding classes for the single layout
 * _autobind_variables. getDataBinder turns a layout id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and builds AutobindVariablesBindingImpl.
 * getLayoutId goes the other way, from a tag string to a layout id. convertBrIdToString resolves
 * variable ids through its own five-entry table, and collectDependencies adds the base adapters
 * mapper.
 */
package net.zenvevik.autobind.adapters;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvevik.autobind.adapters.databinding.AutobindVariablesBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * an unknown layout.
     */
    private static final int LAYOUT_AUTOBINDVARIABLES = 1;
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    // Maps the resource layout id to the local layout index used below
    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._autobind_variables, LAYOUT_AUTOBINDVARIABLES);
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_AUTOBINDVARIABLES:
                    // The tag must match exactly; a known layout with any other tag fails with
                    // IllegalArgumentException instead of returning null.
                    if ("layout/_autobind_variables_0".equals(tag)) {
                        return new AutobindVariablesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for _autobind_variables is invalid. Received: " + tag);
            }
        }
        // Unknown layout ids return null.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout, or a known layout whose first view is tagged, yields null; only a
        // known layout with an untagged first view throws.
        if (localizedLayoutId <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        static {
            sKeys.put("layout/_autobind_variables_0", R.layout._autobind_variables);
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        if (tmpVal == null) {
            return 0;
        }
        return tmpVal;
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Returns null for ids outside 0 to 4, since SparseArray.get has no entry for them.
        return InnerBrLookup.sKeys.get(localId);
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(5);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "delegate");
            sKeys.put(2, "item");
            sKeys.put(3, "onClick");
            sKeys.put(4, "position");
        }
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the base adapters mapper so that its bindings are consulted alongside this one's.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
