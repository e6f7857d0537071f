/*
 * Declares the drawing operations of the framework's renderer. It loads pixmaps in a chosen pixel
 * format and clears the surface. It draws pixels, lines, rectangles, whole or partial pixmaps and
 * several text styles, and reports the surface size.
 */
package com.dalmevel.framework;

public interface Graphics {

    /**
     * ARGB8888 uses 32 bits per pixel, while ARGB4444 and RGB565 use 16, trading color depth for
     * half the memory.
     */
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }

    public Pixmap newPixmap(String fileName, PixmapFormat format) ;

    public void clear(int color);

    public void drawPixel(int x, int y, int color);

    public void drawLine(int x, int y, int x2, int y2, int color);

    public void drawRect(int x, int y, int width, int height, int color);

    public void drawPixmap(Pixmap pixmap, float x, float y, int srcX, int srcY, 
            int srcWidth, int srcHeight);

    public void drawPixmap(Pixmap pixmap, float x, float y);   
    
    public void drawText(String text, int x, int y);
    
    public void drawShaText(String text, int x, int y);
    
    public void drawWhiteBoldText(String text, int x, int y);
    
    public void drawBlackBoldText(String text, int x, int y);
            
    public void drawShaBoldText(String text, int x, int y);

    public int getWidth();

    public int getHeight();


}
