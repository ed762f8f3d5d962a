import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Rectangle;

public class joueur extends poisson {
	int nf=0; // frame à repeindre pour le DANGER
	public Image imgdanger=null;
	Rectangle rdanger=new Rectangle();
	int dp,idp;
 public joueur(cocean pc){super(pc,"joueur",2);
  limg=5;
  limd= pc.last.width-dim.width-5;
  setPosition((pc.last.width-dim.width)/2,(pc.last.height-dim.height)/2);
  poids=0;palier=10;
  imgdanger=null;
 }
 boolean bmgauche=false;
 boolean bmdroite=false;
 int maxpasx=3;
 int palier;
 public void setDanger(Image pimg){ // un seul danger affiché à la fois
  // Later dangers are ignored until think clears this one, on a frame where c.idle is a multiple
  // of 3.
  if(imgdanger!=null)return;
  imgdanger=pimg;
  rdanger.setBounds(0,0,pimg.getWidth(null),pimg.getHeight(null));
  rdanger.setLocation(c.last.width-rdanger.width,c.last.height-rdanger.height);
 }
 
 // paramètres de la danse
 protected int SAUTILLE_GAUCHE;
 protected int SAUTILLE_DROITE;
 
 public void danse(){
	 // étape 0: sautille à gauche, étape 4: sautille à droite
	 if(center.x<c.last.width/2) dp=0;
	 else dp=4;
	 // The dance ends once ndanse drops below 0, after case 7 has run five times.
	 ndanse=4;
	 idp=0;
 }
 public void debutSautille(){
	 pasx=0;
	 if(center.y<c.last.height/2) pasy=1;
	 else pasy=-1;
	 isautille=2;
	 idp=20;
 }
 int isautille;
 int ndanse;
 public boolean sautille(){
	 if(isautille--<0){
		 isautille=2;
		 pasy=-pasy;
	 }
	 // Returns true on the 22nd call after debutSautille, and pasy reverses every 4th call, so the
	 // fish bobs up and down.
	 return idp--<0;
 }
 // fin paramètre danse
 
 public void executeDanse(){ // en 1 frame
	switch(dp){
	case 0:
		idir=1; // droite
		debutSautille();
		dp++;
		break;
	case 1:
		if(sautille()) dp++;
		break;
	case 2:
		pasy=pasx=0;
		setPosition(pos.x+10,pos.y-5);
		dp++;
		break;
	case 3:
		setPosition(pos.x+10,pos.y+5);
	 	dp++;
		break;
	case 4:
		idir=0; // gauche
		debutSautille();
		dp++;
		break;
	case 5:
		if(sautille()) dp++;
		break;
	case 6:
		pasy=pasx=0;
		setPosition(pos.x-10,pos.y-5);
		dp++;
		break;
	case 7:
		setPosition(pos.x-10,pos.y+5);
	 	dp=0;
	 	ndanse--;
		break;
	}
 }
 
public void think(){
	 super.think();
	 if(c.bdanse){
		 executeDanse();
		 if(ndanse<0) c.danseFinie();
		 return;
	 }
	 if(c.idle%3==0) imgdanger=null;
	 if(!bmgauche&&!bmdroite){ // stop torpillage
		 pasx-=pasx/50;
		 if(pasx<0.2F&&pasx>-0.2F) pasx=0;
	 }
	 if(bmdroite){ // torpille à droite
		 pasx+=0.5F;
		 if(pasx>maxpasx) pasx=maxpasx;
		 idir=1;
	 }
	 if(bmgauche){ // torpille à gauche
		 pasx-=0.5F;
		 if(pasx<-maxpasx) pasx=-maxpasx;
		 idir=0;
	 }
	 if(pasy<0&&pasy>-3) pasy-=0.25; // on gère la vélocité de charge haut
	 if(pasy>0&&pasy<3) pasy+=0.25; // on gère la vélocité de charge bas
	 // Speed is cut only while moving further out, so the fish can still head back from an edge.
	 if(next.y<limh&&pasy<0||next.y>limb&&pasy>0) pasy=0; // bord haut bas
	 if(pasx<0&&next.x<limg||pasx>0&&next.x>limd) pasx=0; // bord gauche droite
 }

 /**
  * gagne du poids 
  * @param pp le poids à ajouter au joueur
  * @return test si joueur passe d'un palier en grandeur lui même
  */
 public boolean gagnePoids(int pp){
 	poids+=pp;
 	// Example: palier starts at 10 with psize 2; passing 10 gives psize 4 and palier 70, and
 	// passing 70 gives psize 6 and palier 160.
 	if(poids>palier){
 		psize+=2; // joueur change sa taille et son allure
 		palier+=psize*15; // on met à jour le palier suivant 
		// From psize 16 on, the images and dimension stay as they are.
		if(psize<16)setImages();
		limd=c.last.width-dim.width-5;limb=c.last.height-10-dim.height; // les bords suivent la taille
		return true;
 	}
	return false;
 }
 public void gauche(){bmgauche=true;bmdroite=false;if(pasx>0)pasx=0;}
 public void droite(){bmdroite=true;bmgauche=false;if(pasx<0)pasx=0;}
 public void up(){if(pasy>-2) pasy=-2;}
 public void down(){if(pasy<2) pasy=2;}
 public void stopGauche(){bmgauche=false;}
 public void stopDroite(){bmdroite=false;}
 public void stopY(){pasy=0;}
 
 public void draw(Graphics g){
	super.draw(g);
	if(imgdanger!=null) {
		g.drawImage(imgdanger,rdanger.x,rdanger.y,c);
		g.setColor(Color.red);
		// Minus one keeps the outline on the image, since drawRect spans width+1 pixels.
		g.drawRect(rdanger.x,rdanger.y,rdanger.width-1,rdanger.height-1);
	}
}

}
