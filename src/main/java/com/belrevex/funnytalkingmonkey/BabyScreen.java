/*
 * A screen for a touch-driven pet game. The update method reads touch events and maps rectangular
 * screen zones to modes such as crying, laughing and dancing, farting, feeding, ball play,
 * napping, dressing, music, and a background toggle. It then advances timers and sprite frames.
 * The present method draws the background, the icons and the current sprite held in the baby
 * field. Modes are boolean flags, and most zone handlers clear the other flags and park the bowl
 * and the ball. When no animation, feeding or dressing is active, the screen runs a
 * record-then-play-back cycle through the listener.
 */
package com.belrevex.funnytalkingmonkey;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import com.dalmevel.framework.Game;
import com.dalmevel.framework.Graphics;
import com.dalmevel.framework.Input.TouchEvent;
import com.dalmevel.framework.Pixmap;
import com.dalmevel.framework.Screen;
import com.dalmevel.framework.impl.ActivityListener;
import com.dalmevel.framework.impl.AndroidGame;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BabyScreen extends Screen {
	enum GameState {
		Running, Paused
	}
	/** Time in seconds to wait before switching animation frames; raising it slows the animation. **/
	public static float Tick = 0.2f;
	/**
	 * Seconds per eating frame while the bowl falls toward the sprite.
	 */
	public static float catchMangoTick = 0.4f;
	/**
	 * Speed in pixels per second, applied separately to the ball's x and y, so the ball moves
	 * diagonally.
	 */
	static int ballVel = 800;
	/**
	 * System.nanoTime() at the start of the current talk-back cycle; 0 means no cycle has started.
	 */
	long recTime = 0;
	GameState state = GameState.Running;
	/**
	 * Frame-time accumulator shared by the mode animation and the talk-back animation.
	 */
	float tickTime = 0;
	float catchMangoTickTime = 0;
	/**
	 * Seconds the dance lasts; it is set to 3 or 6 to match whichever laugh clip played.
	 */
	float laughLength;
	ArrayList<Pixmap> cryingAnim = new ArrayList<Pixmap>(5);
	ArrayList<Pixmap> dancingAnim = new ArrayList<Pixmap>(6);
	ArrayList<Pixmap> talkingAnim = new ArrayList<Pixmap>(5);
	ArrayList<Pixmap> fartAnim = new ArrayList<Pixmap>(8);
	/**
	 * Three frames cycled while the bowl is falling.
	 */
	ArrayList<Pixmap> eatAnim = new ArrayList<Pixmap>(3);
	boolean ballGoneRight;
	boolean recording;
	boolean feeding;
	boolean playingBall;
	boolean dancing;
	boolean crying;
	boolean ballGoneUp;
	boolean startRecording;
	boolean recPlaying;
	boolean canDressUndress;
	boolean droppedJean;
	boolean droppedVest;
	boolean droppedChain;
	boolean droppedGlasses;
	boolean playBounceSound;
	boolean napping;
	/**
	 * The sprite drawn at (0,160) by present; each mode and timeout overwrites it.
	 */
	Pixmap baby = Assets.dancingOne;
	public static boolean BabyScreenOn;
	int cryAnimCurrentFrame = 0;
	int talkAnimCurrentFrame = 0;
	int danceAnimCurrentFrame = 0;
	int fartAnimCurrentFrame = 0;
	int eatAnimCurrentFrame = 0;
	int feedingAnimCurrentFrame = 0;
	/**
	 * System.nanoTime() when the current mode's timing began; 0 makes the animate branch take a
	 * fresh reading on its next pass.
	 */
	long animTime;
	boolean farting;
	public static boolean TrackPlaying;
	/**
	 * Set to 2 whenever a tap stops a playing track.
	 */
	public static int TrackState;
	public static boolean TrackLoaded;
	/**
	 * Gates frame stepping, ball motion and mode timeouts; while it is false and no feeding or
	 * dressing is active, the screen falls idle and talk-back starts.
	 */
	public static boolean shouldAnimate;
	ActivityListener listener;
	Activity activity;
	/**
	 * 1 draws the background pixmap; any other value draws a white rectangle. The value is
	 * persisted through the listener.
	 */
	int bgType = 1;
	int bowlX;
	int bowlY;
	int ballX;
	int ballY;
	/**
	 * Vertical positions of the clothing items; negative starting values place them above the
	 * visible area.
	 */
	int jeanY;
	int vestY;
	int chainY;
	int glassesY;
	/**
	 * Casts game to both ActivityListener and Activity, so the game object must implement both or
	 * construction throws ClassCastException. The screen starts in dancing mode with the fart
	 * sound. The talking list repeats the third frame so that it holds five entries.
	 */
	public BabyScreen(Game game) {
		super(game);
		listener = (ActivityListener)game;
		bgType = listener.loadBgType();
		this.activity = (Activity)game;
		this.laughLength = 6.0f;
		animTime = 0;
		BabyScreenOn = true;
		farting = false;
		feeding = false;
		playingBall= false;
		dancing = true;
		crying = false;
		TrackPlaying = false;
		shouldAnimate = true;
		ballGoneUp = false;
		startRecording = false;
		recPlaying = false;
		canDressUndress = false;
		droppedJean = false;
		droppedVest = false;
		droppedChain = false;
		droppedGlasses = false;
		playBounceSound = true;
		napping = false;
		Assets.fart.play(1.0f);
		AndroidGame.Recording = false;
		bowlX = 390;
		bowlY = 310;
		ballX = 380;
		ballY = 520;
		jeanY = -230;
		vestY  = -400;
		chainY = -400;
		glassesY = -400;
		cryingAnim.add(Assets.cryingOne);
		cryingAnim.add(Assets.cryingTwo);
		cryingAnim.add(Assets.cryingThree);
		cryingAnim.add(Assets.cryingFour);
		cryingAnim.add(Assets.cryingFive);
		dancingAnim.add(Assets.dancingOne);
		dancingAnim.add(Assets.dancingTwo);
		dancingAnim.add(Assets.dancingThree);
		dancingAnim.add(Assets.dancingFour);
		dancingAnim.add(Assets.dancingFive);
		dancingAnim.add(Assets.dancingSix);
		talkingAnim.add(Assets.talkingOne);
		talkingAnim.add(Assets.talkingTwo);
		talkingAnim.add(Assets.talkingThree);
		talkingAnim.add(Assets.talkingFour);
		talkingAnim.add(Assets.talkingThree);
		fartAnim.add(Assets.dancingFour);
		fartAnim.add(Assets.dancingOne);
		fartAnim.add(Assets.dancingOne);
		eatAnim.add(Assets.cryingOne);
		eatAnim.add(Assets.dancingOne);
		eatAnim.add(Assets.dancingTwo);
	}

	@Override
	public void update(float deltaTime) {
		List<TouchEvent> touchEvents = game.getInput().getTouchEvents();


		// Only Running is handled; in any other state, touches and timers are ignored.
		switch(state) {
		case Running:
			updateRunning(touchEvents, deltaTime);
		}

	}
	private void updateRunning(List<TouchEvent> touchEvents, float deltaTime){
		int len = touchEvents.size();
		TouchEvent event = null;
		// The zones are tested independently, so one touch can hit several of them, and the later
		// zone wins. For example, a touch at (380,300) first sets dancing in the laugh zone, then
		// the feed zone sets feeding and clears dancing.
		for(int l = 0; l < len; l++){ 
			try{
				event = touchEvents.get(l);
			}catch(Exception e){

			}
			// Background toggle zone; it flips bgType between 0 and 1 without changing the current
			// mode.
			if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >= 380 && event.x <= 480){
					if(event.y >= 90 && event.y <= 190){
						if(bgType == 0)bgType = 1;
						else bgType = 0;
						listener.saveBgType(bgType);
					}
				}
			}
			// Dress zone: hides the clothes above the screen, stops other modes, and shows the shy
			// sprite until dressUp takes over.
			if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >= 380 && event.x <= 480){
					if(event.y >= 200 && event.y <= 299){
						jeanY = -230;
						vestY  = -400;
						chainY = -400;
						glassesY = -400;
						Assets.crying.play(1.0f);
						canDressUndress = true;
						feeding = false;
						playingBall = false;
						crying = false;
						dancing = false;
						farting = false;
						napping = false;

						droppedJean = false;
						droppedVest = false;
						droppedChain = false;
						droppedGlasses = false;
						AndroidGame.Recording = false;
						baby = Assets.shy;
						if(TrackPlaying){
							TrackPlaying = false;
							TrackState = 2;
							listener.pauseTrack();
						}
						bowlX = 390;
						bowlY = 310;
						ballX = 380;
						ballY = 520;
					}
				}
			}

			// Microphone zone; the activity is started through runOnUiThread. Because of the else,
			// the crying zone is tested only when this zone misses, so a touch at (383,750) opens
			// the assistant and does not trigger crying.
			if(event.type == TouchEvent.TOUCH_DOWN && event.x >= 380 && event.x <= 480 && event.y >= 710 && event.y <= 800){
				listener.showInterstitial();
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						activity.startActivity(new Intent(activity, PersonalAssistant.class));
					}});
			} else if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >= 107 && event.x <= 387){
					if(event.y >= 500 && event.y <= 800){
						Assets.crying.play(1.0f);

						shouldAnimate = true;
						feeding = false;
						playingBall = false;
						crying = true;
						dancing = false;
						farting = false;
						napping = false;
						canDressUndress = false;
						AndroidGame.Recording = false;
						if(TrackPlaying){
							TrackPlaying = false;
							TrackState = 2;
							listener.pauseTrack();
						}
						bowlX = 390;
						bowlY = 310;
						ballX = 380;
						ballY = 520;
					}
				}
			}
			if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >= 143 && event.x <= 380){
					if(event.y >= 160 && event.y <= 499){

						// nextInt(2) yields 0 or 1, choosing the 3-second or the 6-second laugh.
						int i = new Random().nextInt(2);
						if(i == 0){
							Assets.laughOne.play(1);
							laughLength = 3f;
						}else{
							Assets.laughTwo.play(1);
							laughLength = 6f;
						}
						shouldAnimate = true;
						dancing = true;
						feeding = false;
						playingBall = false;
						crying = false;
						farting = false;
						napping = false;
						canDressUndress = false;
						AndroidGame.Recording = false;
						if(TrackPlaying){
							TrackPlaying = false;
							TrackState = 2;
							listener.pauseTrack();
						}
						bowlX = 390;
						bowlY = 310;
						ballX = 380;
						ballY = 520;
					}
				}
			}
			if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >= 149 && event.x <= 319){
					if(event.y >= 674 && event.y <= 780){
						Assets.fart.play(1.0f);
						shouldAnimate = true;
						farting = true;
						feeding = false;
						playingBall = false;
						dancing = false;
						crying = false;
						napping = false;
						canDressUndress = false;
						AndroidGame.Recording = false;
						if(TrackPlaying){
							TrackPlaying = false;
							TrackState = 2;
							listener.pauseTrack();
						}
						bowlX = 390;
						bowlY = 310;
						ballX = 380;
						ballY = 520;
					}
				}
			}
			// Feed zone: a touch down on the bowl drops it in from above the screen.
			if(event.type == TouchEvent.TOUCH_DOWN && event.x >= 380 && event.x <= 480){
				// The bowl restarts at (200,-80) with shouldAnimate false, which sends the next
				// updates into the falling-bowl branch below.
				if(event.y >= 300 && event.y <= 410){
					bowlX = 200;
					bowlY = -80;
					shouldAnimate = false;
					baby = Assets.talkingThree;
					feeding = true;
					playingBall = false;
					farting = false;
					dancing = false;
					crying = false;
					napping = false;
					canDressUndress = false;
					AndroidGame.Recording = false;
					if(TrackPlaying){
						TrackPlaying = false;
						TrackState = 2;
						listener.pauseTrack();
					}
					ballX = 380;
					ballY = 520;
				}
			}
			
			// Ball zone; playBounceSound is re-enabled so the bounces are heard again.
			if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >=385 && event.x <= 480){
					if(event.y >= 520 && event.y <= 620){
						shouldAnimate = true;
						feeding = false;
						playingBall = true;
						playBounceSound = true;
						farting = false;
						dancing = false;
						crying = false;
						napping = false;
						canDressUndress = false;
						AndroidGame.Recording = false;
						if(TrackPlaying){
							TrackPlaying = false;
							TrackState = 2;
							listener.pauseTrack();
						}
						bowlX = 390;
						bowlY = 310;
						ballX = 380;
						ballY = 520;
					}
				}
			}

			// Nap zone; present swaps the hammock and sprite for the napping picture.
			if(event.type == TouchEvent.TOUCH_DOWN){
				if(event.x >=0 && event.x <= 150){
					if(event.y >= 390 && event.y <= 490){
						Assets.nap.play(1.0f);
						shouldAnimate = true;
						feeding = false;
						playingBall = false;
						farting = false;
						dancing = false;
						crying = false;
						napping = true;
						canDressUndress = false;
						AndroidGame.Recording = false;
						if(TrackPlaying){
							TrackPlaying = false;
							TrackState = 2;
							listener.pauseTrack();
						}
						bowlX = 390;
						bowlY = 310;
						ballX = 380;
						ballY = 520;
					}
				}
			}
			// Music zone: loadTrack is called, then any track already playing is paused and every
			// mode flag is cleared.
			if(event.type == TouchEvent.TOUCH_DOWN){
					if(event.x >= 380 && event.x <= 480){
						if(event.y >= 420 && event.y <= 515){
							listener.loadTrack();
							if(TrackPlaying){
								TrackPlaying = false;
								TrackState = 2;
								listener.pauseTrack();
							}
							feeding = false;
							playingBall = false;
							farting = false;
							dancing = false;
							crying = false;
							napping = false;
							canDressUndress = false;
							AndroidGame.Recording = false;
							bowlX = 390;
							bowlY = 310;
							ballX = 380;
							ballY = 520;
						}
					}
			}
			// Every touch down resets animTime, which restarts the timeout of whichever mode was
			// just chosen, and parks the clothing again.
			if(event.type == TouchEvent.TOUCH_DOWN){
				this.animTime = 0;
				jeanY = -230;
				vestY  = -400;
				chainY = -400;
				glassesY = -400;
				if(event.x >= 380 && event.x <= 480){
					if(event.y >= 625 && event.y <= 740){
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:ExamplePublisher")));
							}});
					}
				}
			}
		}
		if(shouldAnimate || feeding || canDressUndress){
			// A mode that interrupts talk-back ends its cycle, so the next idle spell records afresh.
			startRecording = false;
			recTime = 0;
		}else{
			// While idle, the listening sprite shows unless recorded playback is animating.
			if(!recPlaying) baby = Assets.listening;
			if(!startRecording){
				startRecording = true;
				recPlaying = false;
				// recTime is kept once set, so the 13, 24 and 26-second marks all count from the
				// start of the same cycle.
				if(recTime == 0)recTime = System.nanoTime();
				try{
					listener.rec();
				}catch(Exception e){

				}

			}

			// Elapsed seconds in the cycle. From 0 to 13 s it records; at 13 s playRec starts and
			// the talking animation runs; from 24 s the listening sprite shows; at 26 s playback
			// stops and the cycle is reset so the next update records again.
			float recTimeElapsed = (System.nanoTime() - recTime)/1000000000.0f;
			if(recTimeElapsed >= 13.0f && !recPlaying){
				recPlaying = true;
				AndroidGame.Recording = false;
				try{
					listener.playRec();
				}catch(Exception e){

				}
			}
			if(recPlaying){
				tickTime += deltaTime;
				while(tickTime > Tick){
					tickTime -= Tick;
					// The pre-increment happens before the modulo, so frame 4 becomes 5 % 5 = 0
					// and the animation loops.
					talkAnimCurrentFrame = ++talkAnimCurrentFrame % 5;
					baby = talkingAnim.get(talkAnimCurrentFrame);
				}
			}
			if(recPlaying && recTimeElapsed >= 24.0f){
				baby = Assets.listening;
			}
			if(recPlaying && recTimeElapsed >= 26.0f){
				startRecording = false;
				recTime = 0;
				try{
					listener.stopPlaying();
				}catch(Exception e){

				}

			}
		}
		// The bowl falls from -80 at 200 px/s and takes about 1.9 s to reach 300. Eating frames
		// step only once bowlY reaches 160. On landing, the bowl is moved off screen and
		// shouldAnimate turns on, so animTime is read in that same update and the 4-second feeding
		// timeout counts from the landing.
		if(feeding&&!shouldAnimate){
			if(bowlY < 300){
				if(bowlY >= 160){
					catchMangoTickTime += deltaTime;
					while(catchMangoTickTime > catchMangoTick){
						catchMangoTickTime -= catchMangoTick;
						feedingAnimCurrentFrame = ++feedingAnimCurrentFrame % 3;
						baby = eatAnim.get(feedingAnimCurrentFrame);
					}
				}

				// The compound assignment converts the float sum back to int, truncating toward
				// zero.
				bowlY += 200f * deltaTime;
			}
			else{
				bowlY = 300;
			}
			if(bowlY == 300){
				bowlX = -400;
				bowlY = 820;
				shouldAnimate = true;
				Assets.eat.play(1.0f);
			}
		}
		if(shouldAnimate){
			tickTime += deltaTime;

			while(tickTime > Tick) {
				tickTime -= Tick;
				// Dancing, a playing track and farting all step the six dance frames; crying steps
				// the five crying frames.
				if(dancing || TrackPlaying){
					danceAnimCurrentFrame = ++danceAnimCurrentFrame % 6;
				}else if(crying){
					cryAnimCurrentFrame = ++cryAnimCurrentFrame % 5;
				}else if(farting){
					danceAnimCurrentFrame = ++danceAnimCurrentFrame % 6;
				}
				if(dancing || TrackPlaying){
					baby = dancingAnim.get(danceAnimCurrentFrame);
				}
				else if(farting)baby = dancingAnim.get(danceAnimCurrentFrame);
				else if (crying)baby = cryingAnim.get(cryAnimCurrentFrame);
				else if(feeding)baby = Assets.cryingOne;
			}
			// The ball bounces inside x 10 to 380 and y 150 to 700. ballGoneUp true makes y grow
			// toward 700, and ballGoneRight true makes x shrink toward 10. A bounce sound plays
			// only at y=700 and x=10.
			if(playingBall){
				if(ballGoneUp){
					if(ballY < 700){
						ballY += ballVel * deltaTime;
					}else{
						ballY = 700;
						ballGoneUp = false;
						if(playBounceSound)Assets.balling.play(1.0f);
					}
				}else{
					if(ballY > 150){
						ballY -= ballVel * deltaTime;
					}else{
						ballY = 150;
						ballGoneUp = true;
					}
				}

				if(ballGoneRight){
					if(ballX > 10){
						ballX -=  ballVel * deltaTime;
					}else{
						ballX = 10;
						ballGoneRight = false;
						if(playBounceSound)Assets.balling.play(1.0f);
						baby = Assets.dancingFour;
					}
				}else{
					if(ballX < 380){
						ballX +=  ballVel * deltaTime;
					}else{
						ballX = 380;
						ballGoneRight = true;
						baby = Assets.dancingOne;
					}
				}
			}
			// animTime is taken lazily, on the first animating update after a reset to 0.
			if(animTime == 0)animTime = System.nanoTime();
			float timeElapsed = (System.nanoTime() - animTime)/1000000000.0f;
			// This chain tests the modes in order and applies at most one timeout per update.
			if(dancing && timeElapsed > laughLength){
				baby = Assets.dancingOne;
				shouldAnimate = false;
				dancing = false;
			}
			else if (farting && timeElapsed > 6.0f){
				baby = Assets.dancingOne;
				shouldAnimate = false;
				farting = false;
			}
			else if (crying && timeElapsed > 6.0f){
				baby = Assets.talkingThree;
				shouldAnimate = false;
				crying = false;
			}
			else if(feeding && timeElapsed > 4.0f){
				// Feeding hands over to farting. Resetting animTime gives the fart its own full 6
				// seconds.
				animTime = 0;
				farting =true;
				feeding = false;
				playingBall = false;
				dancing = false;
				crying = false;
				TrackPlaying = false;
				Assets.fart.play(1.0f);
				bowlX = 390;
				bowlY = 310;
			}
			else if(napping && timeElapsed > 7.0f){
				baby = Assets.dancingOne;
				shouldAnimate = false;
				napping = false;
			}
			else if(playingBall){
				// After 7 s the bounce sound is muted and a one-off sound plays; the flag is
				// restored when a ball game starts or ends at 11 s.
				if(timeElapsed > 7.0f && playBounceSound){
					playBounceSound = false;
					Assets.playball.play(1.0f);
				}
				// At 11 seconds the ball game ends and the ball returns to its rest spot at
				// (380,520).
				if(timeElapsed > 11.0f){
					baby = Assets.dancingTwo;
					shouldAnimate = false;
					playingBall = false;
					ballGoneUp = false;
					ballX = 380;
					ballY = 520;
					playBounceSound = true;
				}
			}

		}
		// dressUp runs only after the dress zone has set the flag, and it clears the flag itself
		// when the glasses land.
		if(canDressUndress){
			dressUp(deltaTime);
		}
	}

	@Override
	public void present(float deltaTime) {
		Graphics g = game.getGraphics();

		if(bgType == 1)g.drawPixmap(Assets.bg, 0, 0);
		else{
			g.drawRect(0, 0, 480, 800, Color.WHITE);
		}

		// The icon shows the background a tap would switch to.
		if(bgType == 1)g.drawPixmap(Assets.whiteBgIcon, 400, 90);
		else g.drawPixmap(Assets.greenBgIcon, 400, 90);
		g.drawPixmap(Assets.dressIcon, 400, 190);
		g.drawPixmap(Assets.more, 385, 618);
		g.drawPixmap(Assets.mic, 380, 710);
		// The state is never changed from Running in this class, so this branch always draws.
		if(state == GameState.Running){
			if(napping)g.drawPixmap(Assets.napping, 10, 316);
			else{
				g.drawPixmap(Assets.hammock, 0, 380);
				g.drawPixmap(baby, 0, 160);
			}
			if(canDressUndress){
				g.drawPixmap(Assets.jean, 98, jeanY);
				g.drawPixmap(Assets.vest, 114, vestY);
				g.drawPixmap(Assets.chain, 166, chainY);
				g.drawPixmap(Assets.glasses, 152, glassesY);
			}
			// The bowl and the ball are always drawn; their parked or off-screen coordinates
			// decide whether they are visible.
			g.drawPixmap(Assets.mango, bowlX, bowlY);
			g.drawPixmap(Assets.ball, ballX, ballY);
			g.drawPixmap(Assets.playMusic, 380, 420);
		}

	}

	@Override
	public void pause() {
		// Only the audio is paused; TrackPlaying stays true so that resume can restart the track.
		if(TrackPlaying){
			listener.pauseTrack();
		}
		AndroidGame.Recording = false;
	}

	@Override
	public void resume() {
		if(TrackPlaying)listener.resumeTrack();
	}

	@Override
	public void dispose() {

	}
	/**
	 * The clothes drop one after another, each starting only when the previous one has landed:
	 * jean, then vest, then chain, then glasses. When the glasses land, dressing ends and present
	 * stops drawing the clothes.
	 */
	private void dressUp(float deltaTime){
		if(!droppedJean){
			// The jean falls from -230 to 514 at 200 px/s, about 3.7 s. It is then moved back off
			// screen and the sprite switches to the bare-chested picture.
			if(jeanY < 514){
				jeanY += 200f * deltaTime;
			}else{
				baby = Assets.bareChested;
				jeanY = -230;
				droppedJean = true;
				Assets.laughTwo.play(0.2f);
			}
		}
		if(!droppedVest && droppedJean){
			// The vest falls 639 px, from -400 to 239, at 250 px/s, about 2.6 s, and is clamped to
			// its resting y.
			if(vestY < 239){
				vestY += 250f * deltaTime;
			}else{
				vestY = 239;
				droppedVest = true;
				Assets.laughOne.play(0.2f);
			}
		}
		if(!droppedChain && droppedVest){
			if(chainY < 278){
				chainY += 250f * deltaTime;
			}else{
				chainY = 278;
				droppedChain = true;
				Assets.laughTwo.play(0.2f);
			}
		}
		if(!droppedGlasses && droppedChain){
			if(glassesY < 196){
				glassesY += 250f * deltaTime;
			}else{
				glassesY = 196;
				droppedGlasses = true;
				baby = Assets.dancingOne;
				canDressUndress = false;
				shouldAnimate = false;
			}
		}
	}
}
