/*
 * Robolectric tests drive the dice game activity, MainActivity, and its menu, AniMainActivity,
 * through their views and check the balance text, the stakes, the sounds and the activities
 * started. Every test starts with startGame, which can first store a balance in shared
 * preferences; the other helpers only work on the activity it returns. Stakes are set by choosing
 * a spinner entry or tapping a board cell, and are read back from MainActivity's static fields
 * such as gtDatCuoc, gridView and gridViewtai. A round takes two cup taps: the first hides the
 * dice, and the second shows them and settles every stake.
 */
package com.sysario.sysario;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Runs before each test, so every MediaPlayer the activities create can prepare and play.
     */
    @Before
    public void giveMedia() {
        // A device decodes the sound files; Robolectric needs their info given.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Null leaves preferences untouched, so the game shows its default of 10000; a number is
     * written under TongTien first, so 777 shows "777".
     */
    private static MainActivity startGame(Integer storedBalance) {
        if (storedBalance != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("luutruthongtin", Context.MODE_PRIVATE)
                    .edit().putInt("TongTien", storedBalance).commit();
        }
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks that setup posted to the main looper, so the boards hold their cells
        // before the test reads them.
        shadowOf(getMainLooper()).idle();
        return game;
    }

    /**
     * The position must be below the board's child count, 14 for gridView and 2 for gridViewtai,
     * or getChildAt returns null.
     */
    private static View cell(GridView board, int position, int id) {
        return board.getChildAt(position).findViewById(id);
    }

    private static void choose(GridView board, int position, int spinnerIndex) {
        ((Spinner) cell(board, position, R.id.spinGiaTien)).setSelection(spinnerIndex);
        // The spinner reports its selection through the looper, so idling lets the cell's stake be
        // set. In the tests index 1 gives 5, 2 gives 10, 3 gives 20 and 4 gives 200.
        shadowOf(getMainLooper()).idle();
    }

    private static void stake(GridView board, int position) {
        // Tapping the cell's board image stakes the chip that is checked, or 5 when none is.
        cell(board, position, R.id.imgBanCo).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** The cup's click schedules a Timer task that posts to the main looper. */
    private static void tapCup(MainActivity game) throws InterruptedException {
        game.findViewById(R.id.nap).performClick();
        // The Timer runs on its own thread, so this polls up to 500 times 10 ms, about five
        // seconds, for message 0 before asserting that it came.
        for (int i = 0; i < 500 && !game.handler.hasMessages(0); i++) {
            Thread.sleep(10);
        }
        assertTrue(game.handler.hasMessages(0));
        // Idling delivers that message to the handler, which carries out the roll or the reveal.
        shadowOf(getMainLooper()).idle();
    }

    private static String balance(MainActivity game) {
        return game.tvTien.getText().toString();
    }

    @Test
    public void startShowsDefaultBalanceFillsBoardsAndPlays() {
        MainActivity game = startGame(null);
        assertEquals("10000", balance(game));
        assertEquals(14, MainActivity.gridView.getChildCount());
        assertEquals(2, MainActivity.gridViewtai.getChildCount());
        // gtDatCuoc is static, so this also shows that a new game starts with every stake at 0.
        for (Integer stake : MainActivity.gtDatCuoc) {
            assertEquals(Integer.valueOf(0), stake);
        }
        assertTrue(game.nhacnen.isPlaying());
        assertTrue(((AnimationDrawable) game.banTay.getBackground()).isRunning());
    }

    @Test
    public void startShowsStoredBalance() {
        assertEquals("777", balance(startGame(777)));
    }

    @Test
    public void tapWithNoChipStakesFiveAndShowsChips() {
        MainActivity game = startGame(null);
        stake(MainActivity.gridView, 3);
        assertEquals(Integer.valueOf(5), MainActivity.gtDatCuoc[3]);
        assertEquals(View.VISIBLE, cell(MainActivity.gridView, 3, R.id.iCon50).getVisibility());
        for (View chip : new View[] {MainActivity.checkBox1, MainActivity.checkBox2, MainActivity.checkBox3,
                MainActivity.checkBox4}) {
            assertEquals(View.VISIBLE, chip.getVisibility());
        }
    }

    @Test
    public void tapWithCheckedChipStakesThatChip() {
        startGame(null);
        // Checking the third chip makes the tap stake 20 and show the ic_icon20 image on the cell.
        MainActivity.checkBox3.setChecked(true);
        ImageView chip = (ImageView) cell(MainActivity.gridView, 6, R.id.iCon50);
        stake(MainActivity.gridView, 6);
        assertEquals(Integer.valueOf(20), MainActivity.gtDatCuoc[6]);
        assertEquals(R.drawable.ic_icon20, shadowOf(chip.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void spinnerChoiceIsTheCellsStake() {
        startGame(null);
        choose(MainActivity.gridViewtai, 1, 4);
        assertEquals(Integer.valueOf(200), MainActivity.gtDatCuoc[1]);
    }

    @Test
    public void rollThenRevealSettlesTaiXiuAndNumberStakes() throws InterruptedException {
        MainActivity game = startGame(null);
        choose(MainActivity.gridViewtai, 0, 2); // Tai: 10
        choose(MainActivity.gridViewtai, 1, 1); // Xiu: 5
        choose(MainActivity.gridView, 5, 3);    // the cell showing 9: 20

        // The first tap rolls: the dice hide and the balance is unchanged until the reveal.
        tapCup(game);
        assertEquals(View.INVISIBLE, game.hinhXiNgau1.getVisibility());
        assertEquals("10000", balance(game));

        // The roll gave random dice; fix them at 1, 3 and 5 pips, a total of 9.
        game.giaTriXiNgau1 = 0;
        game.giaTriXiNgau2 = 2;
        game.giaTriXiNgau3 = 4;
        MainActivity.tong = 9;
        MainActivity.T1 = 6;
        tapCup(game);
        // Tai loses 10, Xiu wins 5, and the 9 wins 20.
        assertEquals("10015", balance(game));
        // 10000 - 10 + 5 + 20 = 10015. The new balance is also saved under TongTien, so a later
        // start would show it.
        assertEquals(10015, game.luuTru.getInt("TongTien", 0));
        assertEquals(View.VISIBLE, game.hinhXiNgau1.getVisibility());
        assertEquals(View.VISIBLE, game.phaoHoaxiu.getVisibility());
        assertEquals(View.VISIBLE, game.findViewById(R.id.tien9).getVisibility());
        for (Integer stake : MainActivity.gtDatCuoc) {
            assertEquals(Integer.valueOf(0), stake);
        }
    }

    @Test
    public void stakeAboveBalanceIsRefused() {
        // A balance of 3 is below the stake of 5 that a tap with no chip places.
        MainActivity game = startGame(3);
        stake(MainActivity.gridView, 0);
        game.findViewById(R.id.nap).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("Bạn không đủ tiền đặt cược !", ShadowToast.getTextOfLatestToast());
        // No message 0 means no roll was scheduled, so the dice stay shown and the balance stays
        // at 3.
        assertFalse(game.handler.hasMessages(0));
        assertEquals(View.VISIBLE, game.hinhXiNgau1.getVisibility());
        assertEquals("3", balance(game));
    }

    @Test
    public void muteStopsAndUnmutePlaysTheMusic() {
        MainActivity game = startGame(null);
        // Each click of the sound button toggles the background music.
        game.ktAmthanh.performClick();
        assertFalse(game.nhacnen.isPlaying());
        game.ktAmthanh.performClick();
        assertTrue(game.nhacnen.isPlaying());
    }

    @Test
    public void troveOpensTheMenuAndStopsTheMusic() {
        MainActivity game = startGame(null);
        game.findViewById(R.id.trove).performClick();
        assertEquals(AniMainActivity.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertFalse(game.nhacnen.isPlaying());
    }

    /**
     * Starts a game first, so the MainActivity statics that the menu tests read, such as
     * nhacChonTien, come from a fresh activity.
     */
    private static AniMainActivity openMenu() {
        startGame(null);
        AniMainActivity menu = Robolectric.buildActivity(AniMainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        assertTrue(((AnimationDrawable) menu.hinhdongDi.getBackground()).isRunning());
        return menu;
    }

    @Test
    public void playSoundsOpensTheGameAndClosesTheMenu() throws InterruptedException {
        AniMainActivity menu = openMenu();
        menu.findViewById(R.id.cHoi).performClick();
        assertTrue(MainActivity.nhacChonTien.isPlaying());
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // The menu finishes only after a wait here, so this polls up to about five seconds before
        // checking.
        for (int i = 0; i < 500 && !menu.isFinishing(); i++) {
            Thread.sleep(10);
        }
        assertTrue(menu.isFinishing());
    }

    @Test
    public void exitSoundsOpensTheGameThenHomeAndClosesTheMenu() {
        AniMainActivity menu = openMenu();
        // The exit button starts both the game and the home screen; getNextStartedActivity takes
        // them one at a time.
        menu.findViewById(R.id.tHoat).performClick();
        assertTrue(MainActivity.nhacChonTien.isPlaying());
        // Started activities come newest first.
        assertTrue(shadowOf(menu).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals(MainActivity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        // Unlike the play button, exit marks the menu as finishing at once, with no wait.
        assertTrue(menu.isFinishing());
    }
}
