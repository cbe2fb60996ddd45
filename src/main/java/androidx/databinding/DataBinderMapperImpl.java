package androidx.databinding;

/**
 * The per-app root mapper that DataBindingUtil instantiates by this exact name. The data-binding
 * compiler normally generates it; without that compiler the app must check it in. It merges the
 * app's own mapper, whose collectDependencies() brings in the library mappers (for example
 * androidx.databinding.library.baseAdapters.DataBinderMapperImpl, which ships in the
 * databinding-adapters AAR).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new net.zenvevik.core.DataBinderMapperImpl());
  }
}
