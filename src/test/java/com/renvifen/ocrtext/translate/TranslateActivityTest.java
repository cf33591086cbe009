/*
 * Tests TranslateActivity started with "el gato" in the translate_text extra. setUp waits until
 * the output reads "the cat", ignoring case and outer spaces, so every test starts after one
 * translation has finished. choose picks a language from the popup by calling its listener
 * directly and then runs the main looper's pending work. The tests cover choosing languages,
 * copying each side, keeping edits across a stop and restart, and a failed translation.
 */
package com.renvifen.ocrtext.translate;

import static com.renvifen.ocrtext.TestSupport.click;
import static com.renvifen.ocrtext.TestSupport.type;
import static com.renvifen.ocrtext.TestSupport.waitFor;
import static com.renvifen.ocrtext.TestSupport.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

/** Translation. */
@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {
    /**
     * The controller is kept so editsSurviveLeavingAndComingBack can drive the lifecycle of the
     * same instance.
     */
    private ActivityController<TranslateActivity> controller;
    private TranslateActivity translate;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        Intent intent = new Intent(TestSupport.context(), TranslateActivity.class).putExtra("translate_text", "el gato");
        controller = Robolectric.buildActivity(TranslateActivity.class, intent).setup();
        translate = controller.get();
        // The source language is detected (Spanish) and the text goes to English.
        waitFor("the translation", () -> text(R.id.translate_etString2).trim().equalsIgnoreCase("the cat"));
    }

    private String text(int id) {
        return ((TextView) translate.findViewById(id)).getText().toString();
    }

    /**
     * Opens the popup with the button, then calls its listener with the menu item whose id is
     * language. An id not in the menu gives a null item.
     */
    private void choose(int button, int language) {
        click(translate, button);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(language));
        // Runs work posted to the main thread, so label changes and the started translation are in
        // place when choose returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void chosenLanguagesTranslateAgain() {
        // The text is typed before both languages are chosen, and the new output is awaited only
        // after both choices.
        type(translate, R.id.translate_etString1, "the cat");
        choose(R.id.translate_from, R.id.lang_en);
        choose(R.id.translate_to, R.id.lang_spa);
        assertEquals("英语", text(R.id.translate_from));
        assertEquals("西班牙语", text(R.id.translate_to));
        waitFor("the new translation", () -> text(R.id.translate_etString2).trim().equalsIgnoreCase("el gato"));
    }

    @Test
    public void eachSideIsCopiedButNotWhenEmpty() {
        click(translate, R.id.translate_copy1);
        assertEquals("el gato", TestSupport.clipboard());
        click(translate, R.id.translate_copy2);
        // The output is compared trimmed and in lower case, as in setUp, because the translation
        // may differ in case or spacing.
        assertEquals("the cat", TestSupport.clipboard().trim().toLowerCase());

        // Emptying the output makes copy2 refuse with a toast instead of copying.
        type(translate, R.id.translate_etString2, "");
        click(translate, R.id.translate_copy2);
        waitForToast("无可复制的内容");
    }

    @Test
    public void editsSurviveLeavingAndComingBack() {
        type(translate, R.id.translate_etString1, "the dog");
        // The same instance goes through stop and restart without being recreated, so the typed
        // text must still be there when it comes back.
        controller.pause().stop().restart().start().resume();
        assertEquals("the dog", text(R.id.translate_etString1));
    }

    @Test
    public void failedTranslationIsToldAndClosesItsDialog() {
        // An empty input, once a language is chosen, leads to a failure toast, and the progress
        // dialog must be closed afterwards.
        type(translate, R.id.translate_etString1, "");
        choose(R.id.translate_to, R.id.lang_spa);
        waitForToast("翻译失败，请检查网络后重试");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
