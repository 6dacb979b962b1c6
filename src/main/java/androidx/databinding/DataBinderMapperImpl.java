package androidx.databinding;

/**
 * Normally generated into the application; DataBindingUtil instantiates it by this name.
 * The app mapper's collectDependencies() brings in zentarel, lizechao and baseAdapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Only the app mapper is registered here; lookups for its layouts go through it.
    addMapper(new com.dranelio.xgq_integral.DataBinderMapperImpl());
  }
}
