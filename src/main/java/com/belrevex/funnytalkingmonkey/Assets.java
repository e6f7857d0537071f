/*
 * Holds the game's images, one music track and the sound effects in public static fields, so that
 * any code can draw or play them without passing references around. The class only declares the
 * fields. Each starts out null and must be assigned before use, or dereferencing it throws a
 * NullPointerException. Because the fields are static, one set is shared by the whole process.
 */
package com.belrevex.funnytalkingmonkey;

import com.dalmevel.framework.Pixmap;
import com.dalmevel.framework.Sound;

public class Assets {
	/**
	 * Pixmaps whose names share a stem and end in One, Two and so on are separate fields rather
	 * than an array. Code that steps through them must therefore name each field itself.
	 */
	public static Pixmap background;
	public static Pixmap ananseOnDeer;
	public static Pixmap glasses;
	public static Pixmap jean;
	public static Pixmap vest;
	public static Pixmap bareChested;
	public static Pixmap shy;
	public static Pixmap talkingOne;
	public static Pixmap talkingTwo;
	public static Pixmap talkingThree;
	public static Pixmap talkingFour;
	public static Pixmap dwarfright;
	public static Pixmap dwarfleft;
	public static Pixmap eagleright;
	public static Pixmap eagleleft;
	public static Pixmap mango;
	public static Pixmap crossPromo;
	public static Pixmap hammock;
	public static Pixmap chat;
	public static Pixmap pause;
	public static Pixmap playMusic;
	public static Pixmap chain;
	public static Pixmap fb;
	public static Pixmap twitter;
	public static Pixmap items;
	public static Pixmap bg;
	public static Pixmap next;
	public static Pixmap play;
	public static Pixmap hand;
	public static Pixmap slideHandUp;
	public static Pixmap slideHandDown;
	public static Pixmap crabwalk;
	public static Pixmap cryingOne;
	public static Pixmap cryingTwo;
	public static Pixmap cryingThree;
	public static Pixmap cryingFour;
	public static Pixmap cryingFive;
	public static Pixmap ball;
	public static Pixmap bridge;
	public static Pixmap dressIcon;
	public static Pixmap mic;
	public static Pixmap rec;
	public static Pixmap dancingOne;
	public static Pixmap dancingTwo;
	public static Pixmap dancingThree;
	public static Pixmap dancingFour;
	public static Pixmap dancingFive;
	public static Pixmap dancingSix;
	public static Pixmap napping;
	public static Pixmap jumperIcon;

	/**
	 * Further pixmaps sit in this same shared pool. Their values depend only on whatever
	 * assignment last ran.
	 */
	public static Pixmap leaderboard;
	public static Pixmap coinScore;
	public static Pixmap listening;
	public static Pixmap funTime;
	public static Pixmap gameTime;
	public static Pixmap more;
	public static Pixmap gyeNyame;
	public static Pixmap spiderDead;
	public static Pixmap spiderJump;
	public static Pixmap spiderSlide;
	public static Pixmap spiderTurbo;
	public static Pixmap spiderRight;
	public static Pixmap spiderRightWithTurbo;
	public static Pixmap whiteRounded;
	public static Pixmap ananseOnDeerTurbo;
	public static Pixmap ananseOnDeerSlide;
	public static Pixmap ananseOnDeerJump;
	public static Pixmap deerLeft;
	public static Pixmap menu;
	public static Pixmap whiteBgIcon;
	public static Pixmap greenBgIcon;

	/**
	 * Written with its fully qualified name because Music is not imported here, unlike Pixmap and
	 * Sound.
	 */
	public static com.dalmevel.framework.Music kwame;

	/**
	 * Sound fields follow the same rule as the pixmaps: they stay null until assigned, and every
	 * caller shares the same instance.
	 */
	public static Sound click;
	public static Sound eat;
	public static Sound fart;
	public static Sound turbomode;
	public static Sound slide;
	public static Sound powerup;
	public static Sound laughOne;
	public static Sound laughTwo;
	public static Sound playball;
	public static Sound balling;
	public static Sound crying;
	public static Sound nap;
	public static Sound iAmBabyBoy;
}
