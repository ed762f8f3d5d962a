/*
 * Sends the stored id, a level, a score and a difficulty as query parameters to the server base
 * address. It returns the first reply line as a URL, or null if the reply is empty or anything
 * fails.
 */
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 *
 * met à jour le classement à partir du serveur  
 * <p> 
 */

public class UpdateBest {
	String serv;
	String id;
	
	public UpdateBest(String serv,String id) {
		this.serv=serv;
		this.id=id;	
	}
	
	public URL update(int n,int score,int diff) {
		try { 
			URL url = new URL(String.valueOf(serv).concat("askbst.asp?id=")+id+"&level="+n+"&score="+score+"&diff="+diff );
			System.out.println(url.toString());
			BufferedReader in= new BufferedReader(new InputStreamReader(url.openStream()));
			String s=in.readLine();
			return (s!=null && s.length()>0)?new URL(s):null; 
		} catch (Exception e) {
			System.out.println("Connect best : ".concat(String.valueOf(e)));
			return null;
		} 
	}
}
