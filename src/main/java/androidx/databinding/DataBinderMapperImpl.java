// Written by hand in place of the app-level mapper that the data binding compiler generates (no
// compiler here; no AAR ships this class). DataBindingUtil creates it and asks it for bindings.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calvalin.abosamra.DataBinderMapperImpl());
  }
}
