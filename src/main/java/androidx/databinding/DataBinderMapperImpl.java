package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start: it hands every lookup to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elrovio.beautyplus.DataBinderMapperImpl());
  }
}
