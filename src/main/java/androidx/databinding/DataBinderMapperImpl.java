package androidx.databinding;

/**
 * The entry mapper that the Android build generates and DataBindingUtil instantiates: it merges
 * the app's mapper, which brings in the mappers of its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.king.mysticker.DataBinderMapperImpl());
  }
}
