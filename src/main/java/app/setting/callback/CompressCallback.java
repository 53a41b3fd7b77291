package app.setting.callback;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

import java.util.List;

import app.adapter.ImageListAdapter;

public final class CompressCallback implements l8.c_2 {
    public final SettingFeedbackDetailFragment fragment;

    public CompressCallback(SettingFeedbackDetailFragment settingFeedbackDetailFragment) {
        this.fragment = settingFeedbackDetailFragment;
    }

    @Override
    public void b(n8.b_2 d) {
        u7.a_2.i(d, "d");
    }

    @Override
    public void c(Throwable th) {
        u7.a_2.i(th, "e");
        a2.g_2.v("压缩失败：", th.getMessage(), "setting");
    }

    @Override
    public void e(Object obj) {
        List list = (List) obj;
        u7.a_2.i(list, "t");
        ImageListAdapter imageListAdapter = this.fragment.imageAdapter;
        if (imageListAdapter == null) {
            u7.a_2.u("adapter");
            throw null;
        }
        List items = imageListAdapter.items;
        items.addAll(list);
        int size = items.size();
        imageListAdapter.a.c(0, size);
        h9.l_2 onPick = imageListAdapter.onPick;
        if (onPick != null) {
            onPick.invoke(Integer.valueOf(items.size()));
        }
    }

    @Override
    public void onComplete() {
        u7.r_2.r("setting", "压缩完成");
    }
}
