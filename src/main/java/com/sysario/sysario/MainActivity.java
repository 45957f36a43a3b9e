/*
 * Runs a three-dice game screen where stakes sit in the shared static gtDatCuoc array and the
 * balance is kept in SharedPreferences. onCreate binds views, wires listeners, loads animations
 * and sounds, and reads the stored balance. Pressing nap1 checks the summed stakes against that
 * balance, then schedules a butonmo task on the Timer, whose thread only sends message 0 to a
 * main-thread Handler. The Handler callback alternates phases: one press rolls and hides the dice,
 * the next reveals them, highlights the total and settles every stake into tienThuong. Each
 * message ends by adding tienThuong to the stored balance, so a rolling press saves a change of
 * zero.
 */
package com.sysario.sysario;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Many fields here are public static, so they keep whatever the most recently created instance
 * assigned, and they stay set after that instance is destroyed.
 */
public class MainActivity extends Activity {
    @SuppressLint("StaticFieldLeak")
    public static GridView gridView; // gridview banco
    @SuppressLint("StaticFieldLeak")
    public static GridView gridViewtai; // gridview banco1
    CheckBox congTac;
    ImageView banTay, troLactai, troLac, phaoHoatai, phaoHoaxiu, hienthicongTac, troVe, tien10, tien11, tien4, tien5, tien6, tien7;
    ImageView tien8, tien9, tien12, tien13, tien14, tien15, tien16, tien17, nap1, nhapnhayTai, nhapnhayXiu;
    ImageView hinhXiNgau1, hinhXiNgau2, hinhXiNgau3, dia; //hinh xi ngau
    TextView tvTien; // dat cuoc
    Button button, buttonTai, buttonXiu, bauCua, gaTom, naiCa;
    CheckBox ktAmthanh;
    /**
     * Rebuilt from zero on each nap1 press as the sum of all gtDatCuoc entries. Zero means no
     * stake, which still lets the press go ahead.
     */
    public static int kiemtra;             // kiem tra xem co tu dat cuoc khong
    /**
     * Ranges 3 to 18: each stored die value is 0 to 5, so handleMessage adds 3 to their sum. Dice
     * values 0, 2 and 5 give 10.
     */
    public static int tong;                // cong 3 xi ngau lai xuc xac

    /**
     * Face total of the first two dice only, 2 to 12. Values 1 and 4 give 7.
     */
    public static int T2;

    /**
     * Zero-based sum of the three dice, 0 to 15, always tong minus 3. A T1 of 7 or less counts as
     * the small side in the reveal and the settlement.
     */
    public static int T1;
    public static int T3;
    /**
     * Stays 0 until the first message, then is 1 for good. Because the first message finds 0, the
     * very first press rolls rather than revealing dice that were never drawn.
     */
    int rollPhase;


    //khai bao adapter
    Integer[] dsHinhtaitai = {
            R.drawable.ic_tai, R.drawable.ic_xiu
    };
    /**
     * Fourteen cell images behind adapter, the same count as the slots in gtDatCuoc.
     */
    Integer[] dsHinh = {
            R.drawable.ic_xiu4, R.drawable.ic_xiu5, R.drawable.ic_xiu6, R.drawable.ic_xiu7,
            R.drawable.ic_xiu8, R.drawable.ic_xiu9, R.drawable.ic_xiu10, R.drawable.ic_xiu11,
            R.drawable.ic_xiu12, R.drawable.ic_xiu13, R.drawable.ic_xiu14, R.drawable.ic_xiu15,
            R.drawable.ic_xiu16, R.drawable.ic_xiu17
    };
    /**
     * Face images indexed by the value 0 to 5 from nextInt(6): a die with value v shows entry v.
     */
    Integer[] dsHinh1 = {
            R.drawable.ic_xingau1, R.drawable.ic_xingau2, R.drawable.ic_xingau3
            , R.drawable.ic_xingau4, R.drawable.ic_xingau5, R.drawable.ic_xingau0
    };
    Integer[] dsHinhxiu1 = {
            R.drawable.ic_xingau1, R.drawable.ic_xingau2, R.drawable.ic_xingau3,
    };
    Integer[] dsHinhxiu2 = {
            R.drawable.ic_xingau3, R.drawable.ic_xingau2, R.drawable.ic_xingau1,
    };
    Integer[] dsHinhxiu3 = {
            R.drawable.ic_xingau2, R.drawable.ic_xingau1, R.drawable.ic_xingau3,
    };
    Integer[] dsHinhtai3 = {
            R.drawable.ic_xingau4, R.drawable.ic_xingau5, R.drawable.ic_xingau0
    };
    public static Integer[] gtDatCuoc1 = new Integer[14];
    Random randomXiNgau; // ramdom
    /**
     * One-stream pool. NhacNen loads a clip into it, and onDestroy releases it.
     */
    SoundPool amThanhXiNgau = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
    int id_amthanh;
    // animation
    public static Animation anim_annhapnhay, anim_nhapnhay, anim_testzoomin, anim_amthanh, anim_amthanh1, anim_alphanoout,
            anim_alpha1noot, anim_anhien, anim_zoomin, anim_notran, anim_Alpha1, anim_Alpha, anim_Translate, anim_rotate,
            anim_MoveUp, anim_MoveDown;
    @SuppressLint("StaticFieldLeak")
    public static RadioButton checkBox1, checkBox2, checkBox3, checkBox4;
    /**
     * Static, so NhacNen reassigns it on every creation, and onDestroy does not release it.
     */
    public static MediaPlayer nhacXocMo = new MediaPlayer(); // nhac nut mo
    public static MediaPlayer nhacChonTien = new MediaPlayer();// nhac chon tien
    MediaPlayer nhacnen = new MediaPlayer();  //nhac nen
    MediaPlayer nhaclacxingau = new MediaPlayer();
    /**
     * tongTienCu is the balance read during the latest save, before that save's change is added,
     * and it is the limit nap1 checks stakes against. tongTienMoi is the balance just written and
     * shown.
     */
    int tongTienCu, tongTienMoi;
    /**
     * Net change for the current round: cleared on a roll, built by the settlement on a reveal,
     * then added to the stored balance by the callback.
     */
    int tienThuong;
    SharedPreferences luuTru;
    public static Integer[] gtDatCuoc = new Integer[14];
/**
 * giaTriHinhDong records the phase the last message ran (0 roll, 1 reveal); a 1 sends the next
 * press back to rolling. The three dice values are each 0 to 5.
 */
int giaTriHinhDong, giaTriXiNgau1, giaTriXiNgau2, giaTriXiNgau3;
    /**
     * Single background thread for butonmo tasks. onDestroy cancels it, and a cancelled Timer
     * accepts no further schedule calls.
     */
    Timer timer = new Timer();

    /**
     * Created in onCreate without a Looper argument, so it belongs to the main thread, and
     * callback runs there where views may be changed.
     */
    Handler handler;
    /**
     * Returning true marks each message as handled, so the Handler's own handleMessage is never
     * used.
     */
    Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Runs before tong, T1 and T2 are recomputed below, so a reveal reads the totals
            // stored at the end of the rolling message. The dice values do not change between the
            // two messages, so those totals match the dice shown.
            hinhDong5();
            // Dice values 2, 0 and 4 give tong 9 and T1 6.
            tong = giaTriXiNgau1 + giaTriXiNgau2 + giaTriXiNgau3 + 3;

            System.out.println(tong);
            T1 = giaTriXiNgau1 + giaTriXiNgau2  + giaTriXiNgau3;
            T2 = giaTriXiNgau1 + giaTriXiNgau2  + 2;

            // Only the first message changes rollPhase; after that, the roll/reveal alternation
            // comes from giaTriHinhDong alone.
            if (rollPhase==0){
                rollPhase = 1;
            }
            // On a rolling message tienThuong is 0, so this writes the balance back unchanged but
            // still refreshes tongTienCu.
            LuuDuLieuNguoiDung(tienThuong);
            tvTien.setText(String.valueOf(tongTienMoi));
            return true;
        }

        // Picks phase 0 when the previous message revealed (giaTriHinhDong is 1), otherwise
        // rollPhase, which is 0 only on the first message. Presses therefore go roll, reveal,
        // roll, reveal, starting with a roll.
        private void hinhDong5() {
            int phase;
            if (giaTriHinhDong == 1 ) {     // vua mo bat xong thi lac lai
                phase = 0;
            } else {
                phase = rollPhase;
            }
            switch (phase) {
                case 0: { // dua ng dung bat dau choi
                    // Cleared so the save that follows this message adds nothing.
                    tienThuong = 0;
                    // Each call draws a new value and sets the matching face image, while the dice
                    // stay hidden until the reveal.
                    RandomXiNgau1();
                    RandomXiNgau2();
                    RandomXiNgau3();
                    nhaclacxingau.start();
                    tien4.startAnimation(anim_annhapnhay);
                    tien5.startAnimation(anim_annhapnhay);
                    tien6.startAnimation(anim_annhapnhay);
                    tien7.startAnimation(anim_annhapnhay);
                    tien8.startAnimation(anim_annhapnhay);
                    tien9.startAnimation(anim_annhapnhay);
                    tien10.startAnimation(anim_annhapnhay);
                    tien11.startAnimation(anim_annhapnhay);
                    tien12.startAnimation(anim_annhapnhay);
                    tien13.startAnimation(anim_annhapnhay);
                    tien14.startAnimation(anim_annhapnhay);
                    tien15.startAnimation(anim_annhapnhay);
                    tien16.startAnimation(anim_annhapnhay);
                    tien17.startAnimation(anim_annhapnhay);
                    nhapnhayTai.startAnimation(anim_annhapnhay);
                    nhapnhayXiu.startAnimation(anim_annhapnhay);
                    hinhXiNgau1.setVisibility(View.INVISIBLE);
                    hinhXiNgau2.setVisibility(View.INVISIBLE);
                    hinhXiNgau3.setVisibility(View.INVISIBLE);
                    nap1.startAnimation(anim_testzoomin);
                    phaoHoaxiu.setVisibility(View.INVISIBLE);
                    // The casts that follow need the troLac, troLactai and banTay backgrounds to
                    // be AnimationDrawable frame lists; any other drawable throws
                    // ClassCastException.
                    phaoHoatai.setVisibility(View.INVISIBLE);
                    ((AnimationDrawable) troLac.getBackground()).stop();
                    ((AnimationDrawable) troLactai.getBackground()).stop();
                    banTay.setVisibility(View.VISIBLE);
                    banTay.startAnimation(anim_Translate);
                    ((AnimationDrawable) banTay.getBackground()).start();
                    // Stores 0, so the next press falls through to rollPhase, now 1, and reveals.
                    giaTriHinhDong = phase;
                    break;
                }
                case 1: { // mo bat, hien ket qua va tinh tien thuong
                    buttonXiu.setVisibility(View.INVISIBLE);
                    buttonTai.setVisibility(View.INVISIBLE);
                    // Exactly one cell lights for totals 4 to 17. Totals 3 and 18 match no branch
                    // in either chain, so no cell or side marker flashes, though the fireworks
                    // below still show.
                    if (tong == 4) {
                        tien4.setVisibility(View.VISIBLE);
                        tien4.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    } else if (tong == 5) {
                        tien5.setVisibility(View.VISIBLE);
                        tien5.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    } else if (tong == 6) {
                        tien6.setVisibility(View.VISIBLE);
                        tien6.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    } else if (tong == 7) {
                        tien7.setVisibility(View.VISIBLE);
                        tien7.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    } else if (tong == 8) {
                        tien8.setVisibility(View.VISIBLE);
                        tien8.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    } else if (tong == 9) {
                        tien9.setVisibility(View.VISIBLE);
                        tien9.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    } else if (tong == 10) {
                        tien10.setVisibility(View.VISIBLE);
                        tien10.startAnimation(anim_nhapnhay);
                        nhapnhayXiu.startAnimation(anim_nhapnhay);
                    }
                    // A separate chain from the one above, but the ranges 4 to 10 and 11 to 17 do
                    // not overlap, so at most one branch of the two runs.
                    if (tong == 11) {
                        tien11.setVisibility(View.VISIBLE);
                        tien11.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    } else if (tong == 12) {
                        tien12.setVisibility(View.VISIBLE);
                        tien12.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    } else if (tong == 13) {
                        tien13.setVisibility(View.VISIBLE);
                        tien13.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    } else if (tong == 14) {
                        tien14.setVisibility(View.VISIBLE);
                        tien14.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    } else if (tong == 15) {
                        tien15.setVisibility(View.VISIBLE);
                        tien15.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    } else if (tong == 16) {
                        tien16.setVisibility(View.VISIBLE);
                        tien16.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    } else if (tong == 17) {
                        tien17.setVisibility(View.VISIBLE);
                        tien17.startAnimation(anim_nhapnhay);
                        nhapnhayTai.startAnimation(anim_nhapnhay);
                    }
                    // Hides and clears the four radio buttons so none carries over into the next
                    // round.
                    checkBox1.setVisibility(View.INVISIBLE);
                    checkBox2.setVisibility(View.INVISIBLE);
                    checkBox3.setVisibility(View.INVISIBLE);
                    checkBox4.setVisibility(View.INVISIBLE);
                    banTay.startAnimation(anim_annhapnhay);
                    hinhXiNgau1.setVisibility(View.VISIBLE);
                    hinhXiNgau2.setVisibility(View.VISIBLE);
                    hinhXiNgau3.setVisibility(View.VISIBLE);
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                    checkBox4.setChecked(false);
                    // T1 of 7 or less is tong of 10 or less, the same split as cells 4 to 10
                    // above. For example, tong 10 gives T1 7 and the small-side fireworks.
                    if (T1<=7){
                        ((AnimationDrawable) troLac.getBackground()).start();
                        phaoHoaxiu.setVisibility(View.VISIBLE);
                        ((AnimationDrawable) phaoHoaxiu.getBackground()).start();
                    }else {
                        ((AnimationDrawable) troLactai.getBackground()).start();
                        phaoHoatai.setVisibility(View.VISIBLE);
                        ((AnimationDrawable) phaoHoatai.getBackground()).start();
                    }
                    // Each nonzero stake is settled on up to three tests. Index 0 is exempt from
                    // the small test, index 1 from the big test, and indexes above 1 are also
                    // matched exactly: the cell at index i shows the total i + 4, so it wins when
                    // T1 is i + 1. For example, 100 staked at index 5 (total 9) with T1 6 gives
                    // +100, then -100, then +100, for a net +100.
                    for (int i = 0; i < gtDatCuoc.length; i++) {
                        // Entries are unboxed here, so every slot must be non-null. Zero stakes
                        // skip all three tests.
                        if (gtDatCuoc[i] != 0) {
                            // Index 0 with a stake of 50 and T1 9 skips this test, gains 50 on the
                            // next, and skips the exact test, for a net +50.
                            if (i != 0) {
                                if (T1<=7){
                                    tienThuong += gtDatCuoc[i];
                                }else {
                                    tienThuong -= gtDatCuoc[i];
                                }
                            }
                            if (i != 1) {
                                if (T1>7){
                                    tienThuong += gtDatCuoc[i];
                                }else {
                                    tienThuong -= gtDatCuoc[i];
                                }
                            }
                            if (i > 1) {
                                if (T1 == i + 1) {
                                    tienThuong += gtDatCuoc[i];
                                } else {
                                    tienThuong -= gtDatCuoc[i];
                                }
                            }
                        }
                    } // for
                    Log.d("ketqua", " " + giaTriXiNgau1 + " " + giaTriXiNgau2 + " " + giaTriXiNgau3);
                    nap1.startAnimation(anim_MoveUp);
                    // Asks both grid adapters to rebind their cells once the round is settled.
                    adapter.notifyDataSetChanged();
                    adaptertai.notifyDataSetChanged();
                    // Stores 1, so the next press rolls again whatever rollPhase holds.
                    giaTriHinhDong = phase;
                    break;
                } // case1


            }// switch
        }

        // Draws 0 to 5 from a fresh Random, shows dsHinh1 at that index on the first die and
        // stores the value. Every case does the same thing, so the switch only maps the value to
        // its image.
        private void RandomXiNgau1() {
            randomXiNgau = new Random();
            Integer giatriXingau1 = randomXiNgau.nextInt(6);
            switch (giatriXingau1) { // kiem tra
                case 0:
                    hinhXiNgau1.setImageResource(dsHinh1[0]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 1:
                    hinhXiNgau1.setImageResource(dsHinh1[1]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 2:
                    hinhXiNgau1.setImageResource(dsHinh1[2]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 3:
                    hinhXiNgau1.setImageResource(dsHinh1[3]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 4:
                    hinhXiNgau1.setImageResource(dsHinh1[4]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 5:
                    hinhXiNgau1.setImageResource(dsHinh1[5]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
            }
        }

        // Same draw and image mapping as RandomXiNgau1, for the second die.
        private void RandomXiNgau2() {
            randomXiNgau = new Random();
            Integer giatriXingau2 = randomXiNgau.nextInt(6);
            switch (giatriXingau2) { // kiem tra
                case 0:
                    hinhXiNgau2.setImageResource(dsHinh1[0]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 1:
                    hinhXiNgau2.setImageResource(dsHinh1[1]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 2:
                    hinhXiNgau2.setImageResource(dsHinh1[2]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 3:
                    hinhXiNgau2.setImageResource(dsHinh1[3]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 4:
                    hinhXiNgau2.setImageResource(dsHinh1[4]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 5:
                    hinhXiNgau2.setImageResource(dsHinh1[5]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
            }
        }

        // Same draw and image mapping as RandomXiNgau1, for the third die.
        private void RandomXiNgau3() {
            randomXiNgau = new Random();
            Integer giatriXingau3 = randomXiNgau.nextInt(6);
            switch (giatriXingau3) { // kiem tra
                case 0:
                    hinhXiNgau3.setImageResource(dsHinh1[0]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 1:
                    hinhXiNgau3.setImageResource(dsHinh1[1]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 2:
                    hinhXiNgau3.setImageResource(dsHinh1[2]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 3:
                    hinhXiNgau3.setImageResource(dsHinh1[3]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 4:
                    hinhXiNgau3.setImageResource(dsHinh1[4]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 5:
                    hinhXiNgau3.setImageResource(dsHinh1[5]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
            }
        }

        private void RandomXiNgauxiu1() {
            randomXiNgau = new Random();
            Integer giatriXingau1 = randomXiNgau.nextInt(3);
            switch (giatriXingau1) { // kiem tra
                case 0:
                    hinhXiNgau1.setImageResource(dsHinhxiu1[0]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 1:
                    hinhXiNgau1.setImageResource(dsHinhxiu1[1]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 2:
                    hinhXiNgau1.setImageResource(dsHinhxiu1[2]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
            }
        }

        private void RandomXiNgauxiu2() {
            randomXiNgau = new Random();
            Integer giatriXingau2 = randomXiNgau.nextInt(3);
            switch (giatriXingau2) { // kiem tra
                case 0:
                    hinhXiNgau2.setImageResource(dsHinhxiu1[0]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 1:
                    hinhXiNgau2.setImageResource(dsHinhxiu1[1]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 2:
                    hinhXiNgau2.setImageResource(dsHinhxiu1[2]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
            }
        }

        private void RandomXiNgauxiu3() {
            randomXiNgau = new Random();
            Integer giatriXingau3 = randomXiNgau.nextInt(3);
            switch (giatriXingau3) { // kiem tra
                case 0:
                    hinhXiNgau3.setImageResource(dsHinhxiu1[0]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 1:
                    hinhXiNgau3.setImageResource(dsHinhxiu1[1]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 2:
                    hinhXiNgau3.setImageResource(dsHinhxiu1[2]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
            }
        }

        private void RandomXiNgautai1() {
            randomXiNgau = new Random();
            int giatriXingau1 = randomXiNgau.nextInt(3);
            switch (giatriXingau1) { // kiem tra
                case 1:
                    hinhXiNgau1.setImageResource(dsHinhtai3[0]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 2:
                    hinhXiNgau1.setImageResource(dsHinhtai3[1]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
                case 3:
                    hinhXiNgau1.setImageResource(dsHinhtai3[2]);
                    giaTriXiNgau1 = giatriXingau1;
                    break;
            }
        }

        private void RandomXiNgautai2() {
            randomXiNgau = new Random();
            int giatriXingau2 = randomXiNgau.nextInt(3);
            switch (giatriXingau2) { // kiem tra
                case 1:
                    hinhXiNgau2.setImageResource(dsHinhtai3[0]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 2:
                    hinhXiNgau2.setImageResource(dsHinhtai3[1]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
                case 3:
                    hinhXiNgau2.setImageResource(dsHinhtai3[2]);
                    giaTriXiNgau2 = giatriXingau2;
                    break;
            }
        }

        private void RandomXiNgautai3() {
            randomXiNgau = new Random();
            int giatriXingau3 = randomXiNgau.nextInt(3);
            switch (giatriXingau3) { // kiem tra
                case 1:
                    hinhXiNgau3.setImageResource(dsHinhtai3[0]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 2:
                    hinhXiNgau3.setImageResource(dsHinhtai3[1]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
                case 3:
                    hinhXiNgau3.setImageResource(dsHinhtai3[2]);
                    giaTriXiNgau3 = giatriXingau3;
                    break;
            }
        }


    };


    /**
     * Order matters: AnhXa must bind the views before listeners, adapters and posts use them, and
     * AnimAnhDong must fill the static animations before any press plays them.
     */
    @SuppressLint({"CutPasteId", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AnhXa();
        RaDioButton();
        AdapTerOncLick();
        AnimAnhDong();
        NhacNen();
        nhacnen.start();
        // The balance defaults to 10000 when nothing is stored yet; LuuDuLieuNguoiDung uses the
        // same file, key and default.
        luuTru = getSharedPreferences("luutruthongtin", MODE_PRIVATE); //Load du lieu tai khoan
        tongTienCu = luuTru.getInt("TongTien", 10000);
        tvTien.setText(String.valueOf(tongTienCu));
        //Load bang cuoc

        adapter = new Custon_GridView_BanCo(this, R.layout.custombanco, dsHinh);
        adaptertai = new Custon_GridView_BanCo(this, R.layout.custombanco, dsHinhtaitai);
        // gridView and gridViewtai come from AnhXa. adapter shows the fourteen cell images, and
        // adaptertai the two side images.
        gridView.setAdapter(adapter);
        gridViewtai.setAdapter(adaptertai);
        phaoHoaxiu.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        phaoHoatai.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        troLac.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        troLactai.post(new Runnable() {
            @Override
            public void run() {

            }
        });
        // Posting delays the hand's frame animation until the view is attached to the window,
        // since an AnimationDrawable started directly in onCreate may not run.
        banTay.post(new Runnable() {
            @Override
            public void run() {
                banTay.startAnimation(anim_Translate);
                ((AnimationDrawable) banTay.getBackground()).start();
            }
        });
        // Created last. A press can only schedule butonmo after onCreate returns, so handler is
        // set by then.
        handler = new Handler(callback);
    }

    /**
     * Releases the placeholder players built at field initialisation and replaces them with
     * players from raw resources. The two static players are simply reassigned; onDestroy frees
     * only this instance's players.
     */
    private void NhacNen() {
        // load am thanh xi ngau
        id_amthanh = amThanhXiNgau.load(this, R.raw.nhacplay, 1);
        // load nhac
        nhaclacxingau.release();
        nhaclacxingau = MediaPlayer.create(this, R.raw.nhaclacxingau);
        nhacXocMo = MediaPlayer.create(this, R.raw.nhacplay);
        nhacChonTien = MediaPlayer.create(this, R.raw.nhacchontien);
        nhacnen.release();
        nhacnen = MediaPlayer.create(this, R.raw.nhacnenbaucua);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the Timer thread and drops a pending roll, so nothing plays the players released
        // here. nhacXocMo and nhacChonTien are static and shared with AniMainActivity, so they stay.
        timer.cancel();
        handler.removeMessages(0);
        nhaclacxingau.release();
        nhacnen.release();
        amThanhXiNgau.release();
    }

    /**
     * Rereads the stored balance instead of using tongTienCu, adds luuTienThuong, and writes it
     * with commit, which blocks until written. A stored 10000 with -300 gives 9700; a negative
     * result is stored as is.
     */
    @SuppressLint("ApplySharedPref")
    private void LuuDuLieuNguoiDung(int luuTienThuong) {
        SharedPreferences.Editor editor = luuTru.edit();
        tongTienCu = luuTru.getInt("TongTien", 10000);
        tongTienMoi = tongTienCu + luuTienThuong;
        editor.putInt("TongTien", tongTienMoi);
        editor.commit();
    }

    /**
     * Fills the static animation fields, which hinhDong5 and the listeners read later. They hold
     * the instances loaded by the most recent creation.
     */
    private void AnimAnhDong() {
        anim_annhapnhay = AnimationUtils.loadAnimation(this, R.anim.anim_annhapnhay);
        anim_nhapnhay = AnimationUtils.loadAnimation(this, R.anim.anim_nhapnhay);
        anim_testzoomin = AnimationUtils.loadAnimation(this, R.anim.testzoomin);
        anim_amthanh = AnimationUtils.loadAnimation(this, R.anim.anim_alphaamthanh);
        anim_amthanh1 = AnimationUtils.loadAnimation(this, R.anim.anim_alphaamthanh1);
        anim_alphanoout = AnimationUtils.loadAnimation(this, R.anim.anim_alphanoout);
        anim_alpha1noot = AnimationUtils.loadAnimation(this, R.anim.anim_alpha1noout);
        anim_anhien = AnimationUtils.loadAnimation(this, R.anim.anim_alphaanimai);
        anim_zoomin = AnimationUtils.loadAnimation(this, R.anim.anim_zoomin);
        anim_notran = AnimationUtils.loadAnimation(this, R.anim.anim_notran);
        anim_Alpha1 = AnimationUtils.loadAnimation(this, R.anim.anim_alpha1);
        anim_Alpha = AnimationUtils.loadAnimation(this, R.anim.anim_alpha);
        anim_Translate = AnimationUtils.loadAnimation(this, R.anim.anim_translate);
        anim_rotate = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
        anim_MoveUp = AnimationUtils.loadAnimation(this, R.anim.anim_moveup);
        anim_MoveDown = AnimationUtils.loadAnimation(this, R.anim.anim_movedown);
    }

    private void AdapTerOncLick() {
        troVe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens AniMainActivity without finishing this screen, and stops the background
                // music.
                Intent iTroVe = new Intent(MainActivity.this, AniMainActivity.class);
                startActivity(iTroVe);
                nhacnen.stop();
            }
        });
        //Tat mo hinh anh nhac
        ktAmthanh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means muted. After stop(), a MediaPlayer must be prepared again before
                // start, hence prepare() in the other branch. Calling prepare in any state other
                // than stopped or initialised throws IllegalStateException, which the catch below
                // prints.
                if (b == true) {
                    nhacnen.stop();
                    ktAmthanh.startAnimation(anim_amthanh);
                } else {
                    try {
                        ktAmthanh.startAnimation(anim_amthanh1);
                        nhacnen.prepare();
                        nhacnen.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

            }

        });
        //Bam nap: kiem tra tien cuoc roi lac xi ngau
        nap1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sums every slot on every press, reveals included. Each slot is unboxed, so none
                // may be null.
                kiemtra = 0;
                for (Integer ds1 : gtDatCuoc) {
                    kiemtra += ds1;
                }
                // Going ahead needs either no stake or stakes no larger than tongTienCu. Stakes of
                // 6000 against 5000 show the toast and schedule nothing.
                if (kiemtra == 0) {
                    // A delay of 0 runs butonmo at once on the Timer thread, which only forwards
                    // to handler.
                    timer.schedule(new butonmo(), 0);
                } else {
                    if (kiemtra > tongTienCu) {
                        Toast.makeText(getApplicationContext(), "Bạn không đủ tiền đặt cược !", Toast.LENGTH_SHORT).show();
                    } else {
                        timer.schedule(new butonmo(), 0);

                    }
                }


            }
        });
    }

    private void RaDioButton() {
        RadioGroup radioGroup = findViewById(R.id.radioGroup1);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // chua xu ly lua chon nao
            }
        });
    }

    // Day la anh xa ne
    private void AnhXa() {
        //Anh Xa hieu ung
        hienthicongTac = findViewById(R.id.hienthicongtac);
        // Elements that appear only during a round start hidden; hinhDong5 shows them when needed.
        hienthicongTac.setVisibility(View.INVISIBLE);
        buttonTai = findViewById(R.id.buttontai);
        buttonTai.setVisibility(View.INVISIBLE);
        buttonXiu = findViewById(R.id.buttonxiu);
        buttonXiu.setVisibility(View.INVISIBLE);
        congTac = findViewById(R.id.congtac);
        banTay = findViewById(R.id.bantay);
        troLactai = findViewById(R.id.tronlactai);
        troLac = findViewById(R.id.tronlac);
        phaoHoaxiu = findViewById(R.id.phaoHoaxiu);
        phaoHoaxiu.setVisibility(View.INVISIBLE);
        phaoHoatai = findViewById(R.id.phaoHoatai);
        phaoHoatai.setVisibility(View.INVISIBLE);
        nhapnhayTai = findViewById(R.id.nhapnhaytai);
        nhapnhayXiu = findViewById(R.id.nhapnhayxiu);
        nhapnhayTai.setVisibility(View.INVISIBLE);
        nhapnhayXiu.setVisibility(View.INVISIBLE);
        tien4 = findViewById(R.id.tien4);
        tien5 = findViewById(R.id.tien5);
        tien6 = findViewById(R.id.tien6);
        tien7 = findViewById(R.id.tien7);
        tien8 = findViewById(R.id.tien8);
        tien9 = findViewById(R.id.tien9);
        tien10 = findViewById(R.id.tien10);
        tien11 = findViewById(R.id.tien11);
        tien12 = findViewById(R.id.tien12);
        tien13 = findViewById(R.id.tien13);
        tien14 = findViewById(R.id.tien14);
        tien15 = findViewById(R.id.tien15);
        tien16 = findViewById(R.id.tien16);
        tien17 = findViewById(R.id.tien17);
        // All fourteen total cells start hidden, and a reveal makes only the cell for tong
        // visible.
        tien4.setVisibility(View.INVISIBLE);
        tien5.setVisibility(View.INVISIBLE);
        tien6.setVisibility(View.INVISIBLE);
        tien7.setVisibility(View.INVISIBLE);
        tien8.setVisibility(View.INVISIBLE);
        tien9.setVisibility(View.INVISIBLE);
        tien10.setVisibility(View.INVISIBLE);
        tien11.setVisibility(View.INVISIBLE);
        tien12.setVisibility(View.INVISIBLE);
        tien13.setVisibility(View.INVISIBLE);
        tien14.setVisibility(View.INVISIBLE);
        tien15.setVisibility(View.INVISIBLE);
        tien16.setVisibility(View.INVISIBLE);
        tien17.setVisibility(View.INVISIBLE);
        troVe = findViewById(R.id.trove);
        // Anh xa
        gridView = findViewById(R.id.gvBanCo);
        gridViewtai = findViewById(R.id.gvBanCotai);
        nap1 = findViewById(R.id.nap);
        ktAmthanh = findViewById(R.id.hinhamthanh);
        tvTien = findViewById(R.id.tvTien);
        hinhXiNgau1 = findViewById(R.id.xingau1);
        hinhXiNgau2 = findViewById(R.id.xingau2);
        hinhXiNgau3 = findViewById(R.id.xingau3);
        checkBox1 = findViewById(R.id.checkBox1);
        checkBox2 = findViewById(R.id.checkBox2);
        checkBox3 = findViewById(R.id.checkBox3);
        checkBox4 = findViewById(R.id.checkBox4);
        // The radio buttons start hidden, and the reveal hides and unchecks them again.
        checkBox1.setVisibility(View.INVISIBLE);
        checkBox2.setVisibility(View.INVISIBLE);
        checkBox3.setVisibility(View.INVISIBLE);
        checkBox4.setVisibility(View.INVISIBLE);
    }

    public static void checkBox1() {
    }

    public static void checkBox2() {
    }

    public static void checkBox3() {
    }

    public static void checkBox4() {
    }


    /**
     * Built in onCreate over dsHinh; the reveal calls notifyDataSetChanged on it.
     */
    ArrayAdapter<Integer> adapter; // DAT CUOC
    /**
     * Built in onCreate over dsHinhtaitai; the reveal refreshes it together with adapter.
     */
    ArrayAdapter<Integer> adaptertai; // DAT CUOC

    /**
     * Runs on the Timer thread and changes no views there. It only sends empty message 0, so
     * callback does all the work on the main thread.
     */
    class butonmo extends TimerTask {
        public void run() {
            handler.sendEmptyMessage(0);
        }
    }
}
