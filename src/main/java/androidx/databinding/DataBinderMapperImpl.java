package androidx.databinding;

/**
 * What the data-binding compiler generates for this app: DataBindingUtil's mapper, which hands the
 * app's data-binding layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fentalor.stock.DataBinderMapperImpl());
    }
}
