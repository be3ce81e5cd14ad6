package androidx.databinding;

/** The app's binder mapper, as the databinding compiler writes it: one line per module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * One mapper per module, so the layouts of each listed module can be bound.
   */
  DataBinderMapperImpl() {
    addMapper(new com.yy.yy_edit_video.DataBinderMapperImpl());
    addMapper(new com.evriza.kjlyui.DataBinderMapperImpl());
    addMapper(new com.yy.encryt_media.DataBinderMapperImpl());
  }
}
