/*
 * Registers the com.king.android mapper so merged data binding can resolve its layouts.
 */
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.king.android.DataBinderMapperImpl());
  }
}
