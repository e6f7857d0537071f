/*
 * Declares the host callbacks for an interstitial, track playback and recording, and int-valued
 * elephant and background-type getters and setters.
 */
package com.dalmevel.framework.impl;

public interface ActivityListener {
	
	public void showInterstitial();
	public void loadTrack();
	public void pauseTrack();
	public void resumeTrack();
	public void setSelectedElephant(int i);
	public int getSelectedElephant();
	public void rec();
	public void playRec();
	public void stopPlaying();
	public int loadBgType();
	public void saveBgType(int bgType);

}
