/*
 * Shows a fixed release-notes dialog by building styled text segments into one TextView.
 */
package com.lorretec;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;

public final class UpdateLogDialog extends BaseDialog {
    public UpdateLogDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_update_log);
        TextView textView = findViewById(R.id.updateLog);
        // apply() is called before each new segment's fields are set, so the previous segment is
        // finished first. create() finishes the last segment.
        SpanUtils spanUtils = new SpanUtils(textView);
        spanUtils.apply();
        spanUtils.type = 0;
        // Only this first segment is bold and red; the later segments set
        // just their text.
        spanUtils.text = "月光影视仓";
        spanUtils.bold = true;
        spanUtils.foregroundColor = Color.RED;
        spanUtils.apply();
        spanUtils.type = 0;
        spanUtils.text = "5.0.14更新日志:";
        spanUtils.apply();
        spanUtils.type = 0;
        spanUtils.text = "\n";
        spanUtils.apply();
        spanUtils.type = 0;
        spanUtils.text = "1、修复zb闪退问题\n2、修复弹幕造成的闪退问题\n3、完善玩偶中文字幕，仅media3(EXO)播放器支持\n4、修复去广告导致视频无法播放问题\n5、升级media3到1.2.0\n\n";
        spanUtils.create();
    }
}
