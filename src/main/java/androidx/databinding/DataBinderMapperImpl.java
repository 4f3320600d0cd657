package androidx.databinding;

/**
 * The mapper that DataBindingUtil instantiates. It merges the app's own mapper, which in turn adds
 * the base adapters library's mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dalrevel.DataBinderMapperImpl());
  }
}
