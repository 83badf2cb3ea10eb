/*
 * Runs the account flow under Robolectric against a local TokenServer: every request on the shared
 * HttpRequest client is redirected to it, a click or a direct call starts a refresh, and await
 * pumps the main looper until the posted callbacks have run. The tests check where a refresh
 * stores the new token, what the dialog shows, how an empty token clears the account, and how
 * RoundTransformation shapes the avatar. AliAccount.refreshing is the static flag most waits poll.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.github.tvbox.osc.bean.AliBean;

import java.util.function.BooleanSupplier;

import me.jessyan.autosize.utils.AutoSizeUtils;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import tokenserver.TokenServer;

/** The account dialog and token refresh, against the token server stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AliAccountTest {
    private TokenServer server;
    private Activity activity;

    @Before
    public void pointClientAtStandIn() throws Exception {
        server = new TokenServer();
        HttpUrl local = HttpUrl.get(server.baseUrl());
        // The interceptor rewrites only scheme, host and port and keeps path, query and headers,
        // so the app's own request URLs reach the local server.
        HttpRequest.client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            HttpUrl url = request.url().newBuilder().scheme("http").host(local.host()).port(local.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The flag is static and outlives each test, so it is reset for every test to begin from a
        // known state.
        AliAccount.refreshing = false;
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Callbacks are posted to the main looper, which Robolectric runs only when idled, so the loop
     * sleeps and idles until the condition holds or 10 s pass.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The click goes through DialogClickListener, which stores the typed token and forces a
     * refresh; the helper returns once that refresh has ended.
     */
    private static AliUserDialog submit(AliUserDialog dialog, String token) throws InterruptedException {
        dialog.binding.input.setText(token);
        dialog.binding.actionView.performClick();
        await(() -> !AliAccount.refreshing);
        return dialog;
    }

    @Test
    public void typedTokenSignsInAndRedrawsOpenDialog() throws Exception {
        AliUserDialog dialog = new AliUserDialog(activity);
        dialog.show();
        assertEquals(View.GONE, dialog.binding.userName.getVisibility());

        submit(dialog, "typed-token");
        // The avatar is still unset when the refresh ends, so it gets its own wait.
        await(() -> dialog.binding.avatar.getDrawable() != null);
        assertEquals("token已刷新", ShadowToast.getTextOfLatestToast());
        String token = CommonUtil.getString("ali_token", "");
        assertFalse(token.isEmpty());
        // The server hands back a new token, so the stored one must differ from the typed one.
        assertNotEquals("typed-token", token);
        assertTrue(CommonUtil.getLong("ali_token_update_time", 0L) > 0);
        // The same new token must appear in four places: the settings key, the stored bean JSON,
        // the user file and the default preferences under PublicRefreshToken.
        AliBean bean = JsonUtil.fromJson(CommonUtil.getString("ali_user_bean", ""), AliBean.class);
        assertEquals(token, bean.getRefresh_token());
        assertEquals(token, AliAccount.Companion.readUserJson().optString("refresh_token"));
        assertEquals(token, PreferenceManager.getDefaultSharedPreferences(activity).getString("PublicRefreshToken", null));

        assertEquals(bean.getNick_name() + "已登录", dialog.binding.userName.getText().toString());
        assertEquals(View.VISIBLE, dialog.binding.userName.getVisibility());
        Bitmap avatar = ((BitmapDrawable) dialog.binding.avatar.getDrawable()).getBitmap();
        // The avatar is cropped to the same size on both sides: 240 mm converted to pixels by
        // AutoSizeUtils.
        assertEquals(AutoSizeUtils.mm2px(activity, 240f), avatar.getWidth());
        assertEquals(AutoSizeUtils.mm2px(activity, 240f), avatar.getHeight());

        // A dialog built after sign-in shows the name with no wait, so it takes it from stored
        // data when built.
        AliUserDialog reopened = new AliUserDialog(activity);
        assertEquals(bean.getNick_name() + "已登录", reopened.binding.userName.getText().toString());
        dialog.dismiss();
        reopened.dismiss();
    }

    @Test
    public void emptyTokenIsRefusedAndClearsAccount() throws Exception {
        CommonUtil.putString("ali_user_bean", "{\"nick_name\":\"old\"}");
        CommonUtil.putLong("ali_token_update_time", 5L);
        AliUserDialog dialog = submit(new AliUserDialog(activity), "");
        // The account is reset to empty values rather than removed: the defaults null and 5 passed
        // here would show through if the keys were gone.
        assertEquals("token错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals("", CommonUtil.getString("ali_token", null));
        assertEquals("", CommonUtil.getString("ali_user_bean", null));
        assertEquals(0L, CommonUtil.getLong("ali_token_update_time", 5L));
        dialog.dismiss();
    }

    @Test
    public void unforcedRefreshSendsOnlyWhenUserFileHasNoToken() throws Exception {
        CommonUtil.putString("ali_token", "stored");
        FileUtil.writeText(AliAccount.Companion.getUserFile(), "{\"refresh_token\":\"in-file\"}");
        // With a token in the user file, an unforced refresh starts nothing, so refreshing is
        // still false right after the call.
        AliAccount.Companion.refreshToken(false);
        assertFalse(AliAccount.refreshing);

        // Without the file the same call starts a request: refreshing is already true when it
        // returns and turns false only after the answer.
        AliAccount.Companion.getUserFile().delete();
        AliAccount.Companion.refreshToken(false);
        assertTrue(AliAccount.refreshing);
        await(() -> !AliAccount.refreshing);
        assertEquals("token已刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestWithoutAnswerEndsTheRefresh() throws Exception {
        // Stopping the server makes the request fail without a response, which must still end the
        // refresh and show no toast.
        server.stop();
        CommonUtil.putString("ali_token", "stored");
        AliAccount.Companion.refreshToken(true);
        await(() -> !AliAccount.refreshing);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /**
     * Native graphics make Robolectric really draw, so pixel values can be read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarIsCroppedToSizeWithRoundCorners() {
        // A 40x20 red source cropped to 30x30 with radius 10: the corner pixel stays transparent,
        // while the centre and the middle of the top edge are red, so the edge between corners is
        // filled.
        Bitmap source = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        RoundTransformation transformation = new RoundTransformation("k");
        transformation.crop = true;
        transformation.width = 30;
        transformation.height = 30;
        Bitmap round = transformation.setCorner(10, 0).transform(source);
        assertEquals(30, round.getWidth());
        assertEquals(30, round.getHeight());
        assertEquals(0, Color.alpha(round.getPixel(0, 0)));
        assertEquals(Color.RED, round.getPixel(15, 15));
        assertEquals(Color.RED, round.getPixel(15, 0));
    }

    @Test
    public void unreadableStoredBeanIsDroppedForUserFile() {
        // A stored bean that is not valid JSON is removed, and the bean comes from the user file
        // instead.
        CommonUtil.putString("ali_user_bean", "{broken");
        FileUtil.writeText(AliAccount.Companion.getUserFile(), "{\"refresh_token\":\"in-file\",\"nick_name\":\"n\"}");
        assertEquals("n", AliAccount.Companion.getUserBean().getNick_name());
        assertNull(CommonUtil.getString("ali_user_bean", null));
    }

    @Test
    public void dismissedDialogGetsNoMoreEvents() {
        AliUserDialog dialog = new AliUserDialog(activity);
        // The dialog is dismissed before the event is posted; aliBean staying null shows that no
        // handler of the dialog ran.
        dialog.dismiss();
        CommonUtil.putString("ali_user_bean", "{\"refresh_token\":\"t\",\"nick_name\":\"n\"}");
        EventDispatcher.getDefault().post(new RefreshEvent(26));
        assertNull(dialog.aliBean);
    }
}
