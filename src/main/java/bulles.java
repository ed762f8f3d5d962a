/*
 * Three bubbles rise from a point at 1 to 2 px per think. Each swaps its horizontal direction at
 * random intervals, and the group removes itself by name after its lifetime.
 */
import java.awt.Graphics;

public class bulles extends Sprite {
	public cocean c;
	int lifeTimer,bubbleIndex;
	float bubbleX[] = new float[3],bubbleY[] = new float[3];
	int turnTimer[] = new int[3],imgIndex[] = new int[3];
	float speedY[] = new float[3],speedX[]=new float[3];
	
	public bulles(cocean c,int x,int y) {
		super("bulle".concat(String.valueOf(c.id++)));
		this.c = c;
		
		setDimension(10,10);
		lifeTimer=50;
		
		setPosition(x,y);
		
		for (bubbleIndex=0;bubbleIndex<3;bubbleIndex++) {
			// Each bubble starts within 4 px of p.x and up to 6 px above p.y. With border 0, p.x
			// and p.y equal the given x and y.
			bubbleX[bubbleIndex]=(float) (p.x-4+Math.random()*8);
			bubbleY[bubbleIndex]=(float) (p.y-Math.random()*6);
			speedY[bubbleIndex]=(float) (-1-Math.random());
			speedX[bubbleIndex]=Math.random()>0.5?1:-1;
			turnTimer[bubbleIndex]=4+(int) (Math.random()*4);
			imgIndex[bubbleIndex]=(int) (Math.random()*3);
		}
	}
	
	public void think() {
		// lifeTimer starts at 50, so removal happens on the 52nd think.
		if (lifeTimer--<0) { 
			c.removeSprite(getName());
			return;
		}
		for (bubbleIndex=0;bubbleIndex<3;bubbleIndex++) {
			// When its timer expires, a bubble has an 80% chance to turn and get a new timer of 4
			// to 7 and a new image. Otherwise it is sent to y=-1000, far above the visible area.
			if (turnTimer[bubbleIndex]--<0) {
				if (Math.random()>0.2) {
					speedX[bubbleIndex]=-speedX[bubbleIndex];
					turnTimer[bubbleIndex]=4+(int) (Math.random()*4);
					imgIndex[bubbleIndex]=(int) (Math.random()*3);
				}
				else bubbleY[bubbleIndex]=-1000;
			}
			bubbleX[bubbleIndex]+=speedX[bubbleIndex];
			bubbleY[bubbleIndex]+=speedY[bubbleIndex];
		}
	}
	
	public void draw(Graphics g) {
		for (int bubbleIndex=0;bubbleIndex<3;bubbleIndex++)
			g.drawImage(c.imgbulles[imgIndex[bubbleIndex]],(int) bubbleX[bubbleIndex],(int) bubbleY[bubbleIndex],c);
	}
}
