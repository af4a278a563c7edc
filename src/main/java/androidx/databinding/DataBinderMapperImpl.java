package androidx.databinding;

/**
 * The mapper DataBindingUtil loads (normally generated): it merges the app's mapper, which adds
 * the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvovan.yuanqi.DataBinderMapperImpl());
  }
}
