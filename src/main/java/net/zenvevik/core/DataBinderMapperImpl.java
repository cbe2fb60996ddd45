/*
 * Tells the data binding runtime how to build bindings for this module's single layout,
 * _br_variables, and how to turn tags and ids into layout ids and names. getDataBinder maps the
 * layout resource to a local id, checks the root view's tag and constructs a
 * BrVariablesBindingImpl. getLayoutId goes the other way, from tag to resource id.
 * collectDependencies returns the base adapters mapper as this mapper's one dependency.
 */
package net.zenvevik.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.zenvevik.core.databinding.BrVariablesBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT__BRVARIABLES = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout._br_variables, LAYOUT__BRVARIABLES);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so only positive values count as known
    // layouts and any other layoutId returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT__BRVARIABLES: {
          // The tag must equal layout/_br_variables_0 exactly; a missing tag raises
          // RuntimeException and any other tag raises IllegalArgumentException.
          if ("layout/_br_variables_0".equals(tag)) {
            return new BrVariablesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for _br_variables is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Even for the known layout this overload returns null, and it only throws when the first view
    // lacks a tag; null or empty arrays return null straight away.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; layout/_br_variables_0 gives the _br_variables resource
    // id.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up only in InnerBrLookup; ids 0 to 5 give the names listed there and any other
    // id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "busy");
      sKeys.put(2, "host");
      sKeys.put(3, "loading");
      sKeys.put(4, "viewModel");
      sKeys.put(5, "working");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/_br_variables_0", net.zenvevik.core.R.layout._br_variables);
    }
  }

}
