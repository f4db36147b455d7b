package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: merges the app's own mapper (and, through it,
 * the base adapters mapper) so every layout of the app resolves to its *BindingImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvaro.saas.customer.DataBinderMapperImpl());
  }
}
