/*
 * On creation shows two dialogs, then builds the rendering state with one volume control keyed by
 * its own instance id and wraps it in an AudioRenderingControl kept on the activity.
 */
package com.lorretec;

import android.app.Activity;
import android.os.Bundle;

import org.fourthline.cling.support.lastchange.LastChange;

/** The launcher: shows the dialogs and creates the DLNA volume control for the UPnP host. */
public class MainActivity extends Activity {
    public AudioRenderingControl renderingControl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new UpdateLogDialog(this).show();
        new AliUserDialog(this).show();
        RenderingState state = new RenderingState();
        AndroidVolumeControl volumeControl = new AndroidVolumeControl(this);
        // The map key is the control's own instance id, so a lookup by that id finds this control.
        state.volumeControls.put(volumeControl.getInstanceId(), volumeControl);
        renderingControl = new AudioRenderingControl(new LastChange(), state);
    }
}
