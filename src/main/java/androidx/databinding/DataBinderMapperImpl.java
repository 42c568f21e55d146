package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name: it hands every layout to the
 * app's own mapper, written as the data-binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quadatia.app.DataBinderMapperImpl());
    }
}
