/*
 * Robolectric tests that drive the app from its launcher intent. tab() starts the launcher
 * activity, looks up a tab's spec on its TabHost, and builds the activity named by that spec's
 * content intent. view() reaches fields inside an activity's content view by index, and typed()
 * fills tab2's three fields. The tests check that each tab starts the expected class, that tab2's
 * save button stores its fields and a new instance reloads them, and that its send button builds a
 * mailto intent or shows a toast when no app can take it.
 */
package com.example.tab2221;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Tab2221Test {

    /** Starts Tab2221 from its launcher intent, then the activity of the tab with this tag. */
    private static ActivityController<? extends Activity> tab(String tag) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.tab2221");
        // The tab host is taken from this activity, so the launcher intent must point at Tab2221.
        assertEquals(Tab2221.class.getName(), launch.getComponent().getClassName());
        TabHost tabHost = Robolectric.buildActivity(Tab2221.class, launch).setup().get().getTabHost();
        TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag(tag);
        assertEquals(tag, shadowOf(spec).getIndicatorLabel());
        Intent intent = shadowOf(spec).getContentAsIntent();
        // The class comes from the spec's content intent; asSubclass throws if that class is not
        // an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup();
    }

    /** The view at this index in tab2's form, or at -1 the one view of tab1 or tab3. */
    private static TextView view(Activity activity, int index) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // For tab2 the indices used here are 0 address, 1 subject, 2 body, 3 save button and 4
        // send button, all inside the first child of the content view.
        return (TextView) (index < 0 ? content.getChildAt(0) : ((ViewGroup) content.getChildAt(0)).getChildAt(index));
    }

    private static Activity typed(Activity tab2) {
        view(tab2, 0).setText("to@example.com");
        view(tab2, 1).setText("件名");
        view(tab2, 2).setText("本文");
        return tab2;
    }

    @Test
    public void startShowsThreeTabsThatEachStart() throws Exception {
        Class<?>[] classes = {tab1Activity.class, tab2Actibity.class, tab3activity.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(classes[i], tab("tab" + (i + 1)).get().getClass());
        }
        assertEquals("tab1", view(tab("tab1").get(), -1).getText().toString());
        assertEquals("tab3", view(tab("tab3").get(), -1).getText().toString());
    }

    @Test
    public void tab2SavesRestoresAndKeepsEdits() throws Exception {
        Activity tab2 = tab("tab2").get();
        // The concatenation is empty only if all three fields start blank.
        assertEquals("", "" + view(tab2, 0).getText() + view(tab2, 1).getText() + view(tab2, 2).getText());
        view(typed(tab2), 3).performClick();
        SharedPreferences prefs = tab2.getPreferences(Activity.MODE_PRIVATE);
        // Save writes the address, subject and body under the keys settings4, settings5 and
        // settings6.
        assertEquals("to@example.com", prefs.getString("settings4", null));
        assertEquals("件名", prefs.getString("settings5", null));
        assertEquals("本文", prefs.getString("settings6", null));

        // A fresh instance built by tab() must reload the saved body from these preferences.
        ActivityController<? extends Activity> again = tab("tab2");
        assertEquals("本文", view(again.get(), 2).getText().toString());
        view(again.get(), 0).setText("unsaved");
        // The unsaved edit has to survive pause and resume rather than being replaced by stored
        // values.
        again.pause().resume();
        assertEquals("unsaved", view(again.get(), 0).getText().toString());
    }

    @Test
    public void tab2SendsMail() throws Exception {
        Activity tab2 = typed(tab("tab2").get());
        view(tab2, 4).performClick();
        Intent sent = shadowOf(tab2).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sent.getAction());
        assertEquals(Uri.parse("mailto:to@example.com"), sent.getData());
        assertEquals("件名", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("本文", sent.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((sent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // From here startActivity throws when nothing resolves the intent, so the next click takes
        // the no-app path.
        shadowOf(tab2.getApplication()).checkActivities(true);
        view(tab2, 4).performClick();
        assertEquals("メールアプリがありません", ShadowToast.getTextOfLatestToast());
    }
}
