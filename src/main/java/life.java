/*
 * Draws one player icon per remaining life in a row near the bottom-left corner; it never moves.
 */
import java.awt.Graphics;
import java.awt.Image;

public class life extends Sprite {
 /* Vies du joueur */
 cocean c;
 public life(cocean pc){
  super("life");
  c=pc;
  img=pc.ip.getImage("joueur2g");
  setDimension(img.getWidth(c),img.getHeight(c));
  setPosition(10,pc.last.height-dim.height-5);
  lw=dim.width+5;
  pasy=0;pasx=0;
 }
 Image img;
 int il,lw;
 public void think(){}
 public void draw(Graphics g){
  // Icons sit image width plus 5 pixels apart: with a 20-pixel image, the third starts at
  // pos.x+50.
  for(il=0;il<c.nlife;il++)g.drawImage(img,pos.x+il*lw,pos.y,c);
 }
}
