/*
 * Holds a fixed, in-memory table of 29 VGemeindeImpl records under Module.GL, keyed by integer id,
 * and serves them through the IVGemeindeProvider methods. The static initializer fills the shared
 * map once, when the class is initialized, so every instance reads the same entries and no setup
 * call is needed first. getVGemeinde does a direct keyed lookup. getVGemeinden copies all values
 * into a new list and orders them by name, because the HashMap itself keeps no usable order. Each
 * record also carries references to WGemeindenGL and GemeindeSteuerFuesseGL, which tie these
 * entries to those other generated classes.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IVGemeinde;
import com.beltavia.tax.data.IVGemeindeProvider;
import com.beltavia.tax.data.VGemeindeComparator;
import com.beltavia.tax.data.VGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class VGemeindenGL implements IVGemeindeProvider {
	
	/**
	 * The map is static, so it is shared by all instances of this provider. The static block below
	 * is the only code here that writes to it, and afterwards the methods only read it.
	 */
	private static volatile HashMap<Integer,IVGemeinde> vgemeinden = new HashMap<Integer, IVGemeinde>();
	static {
		// Each key must match the id given as the first constructor argument, or getVGemeinde
		// would return a record whose own id differs from the one asked for. HashMap.put replaces
		// on a repeated key, so a duplicate id further down would silently overwrite the earlier
		// record rather than fail. All rows pass the same class pair at the end, which links every
		// record to the GL tables of WGemeindenGL and GemeindeSteuerFuesseGL.
		vgemeinden.put(539,new VGemeindeImpl(539,Module.GL,40,"Betschwanden","An das","Gemeindesteueramt","","8777","Betschwanden",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(540,new VGemeindeImpl(540,Module.GL,40,"Bilten","An das","Gemeindesteueramt","","8865","Bilten",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(541,new VGemeindeImpl(541,Module.GL,40,"Braunwald","An das","Gemeindesteueramt","","8784","Braunwald",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(542,new VGemeindeImpl(542,Module.GL,40,"Diesbach","An das","Gemeindesteueramt","","8777","Diesbach",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(543,new VGemeindeImpl(543,Module.GL,40,"Elm","An das","Gemeindesteueramt","","8767","Elm",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(544,new VGemeindeImpl(544,Module.GL,40,"Engi","An das","Gemeindesteueramt","","8765","Engi",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(545,new VGemeindeImpl(545,Module.GL,40,"Ennenda","An das","Gemeindesteueramt","","8755","Ennenda",1632,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(546,new VGemeindeImpl(546,Module.GL,40,"Filzbach","An das","Gemeindesteueramt","","8757","Filzbach",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(547,new VGemeindeImpl(547,Module.GL,40,"Glarus","An das","Gemeindesteueramt","","8750","Glarus",1632,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(548,new VGemeindeImpl(548,Module.GL,40,"Haslen","An das","Gemeindesteueramt","","8773","Haslen",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(549,new VGemeindeImpl(549,Module.GL,40,"Hätzingen","An das","Gemeindesteueramt","","8775","Hätzingen",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(550,new VGemeindeImpl(550,Module.GL,40,"Leuggelbach","An das","Gemeindesteueramt","","8774","Leuggelbach",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(551,new VGemeindeImpl(551,Module.GL,40,"Linthal","An das","Gemeindesteueramt","","8783","Linthal",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(552,new VGemeindeImpl(552,Module.GL,40,"Luchsingen","An das","Gemeindesteueramt","","8775","Luchsingen",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(553,new VGemeindeImpl(553,Module.GL,40,"Matt","An das","Gemeindesteueramt","","8766","Matt",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(554,new VGemeindeImpl(554,Module.GL,40,"Mitlödi","An das","Gemeindesteueramt","","8756","Mitlödi",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(555,new VGemeindeImpl(555,Module.GL,40,"Mollis","An das","Gemeindesteueramt","","8753","Mollis",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(556,new VGemeindeImpl(556,Module.GL,40,"Mühlehorn","An das","Gemeindesteueramt","","8874","Mühlehorn",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(557,new VGemeindeImpl(557,Module.GL,40,"Näfels","An das","Gemeindesteueramt","","8752","Näfels",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(558,new VGemeindeImpl(558,Module.GL,40,"Netstal","An das","Gemeindesteueramt","","8754","Netstal",1632,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(559,new VGemeindeImpl(559,Module.GL,40,"Nidfurn","An das","Gemeindesteueramt","","8772","Nidfurn",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(560,new VGemeindeImpl(560,Module.GL,40,"Niederurnen","An das","Gemeindesteueramt","","8867","Niederurnen",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(561,new VGemeindeImpl(561,Module.GL,40,"Oberurnen","An das","Gemeindesteueramt","","8868","Oberurnen",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(562,new VGemeindeImpl(562,Module.GL,40,"Obstalden","An das","Gemeindesteueramt","","8758","Obstalden",1630,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(563,new VGemeindeImpl(563,Module.GL,40,"Riedern","An das","Gemeindesteueramt","","8750","Riedern",1632,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(564,new VGemeindeImpl(564,Module.GL,40,"Rüti","An das","Gemeindesteueramt","","8782","Rüti",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(565,new VGemeindeImpl(565,Module.GL,40,"Schwanden","An das","Gemeindesteueramt","","8762","Schwanden",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(566,new VGemeindeImpl(566,Module.GL,40,"Schwändi","An das","Gemeindesteueramt","","8762","Schwändi",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
		vgemeinden.put(567,new VGemeindeImpl(567,Module.GL,40,"Sool","An das","Gemeindesteueramt","","8762","Sool",1631,11,11,11,0,0,0.0,WGemeindenGL.class,GemeindeSteuerFuesseGL.class));
	}
	

	
	
	/**
	 * Works by autoboxing the int id to an Integer key for the HashMap. An id outside 539 to 567
	 * finds no key and returns null rather than throwing, so callers must check the result. For
	 * example, getVGemeinde(547) returns the Glarus record, while getVGemeinde(600) returns null.
	 */
	@Override
	public IVGemeinde getVGemeinde(int id){
		return vgemeinden.get(id);
	}
	
	public List<IVGemeinde> getVGemeinden(){
		// Copying into a fresh ArrayList is needed because the values view of a HashMap cannot be
		// sorted in place and has no defined order. Each call builds a new list, so a caller that
		// adds to or removes from it leaves the shared map untouched, although the IVGemeinde
		// objects inside are the same shared instances.
		ArrayList<IVGemeinde> retval = new ArrayList<IVGemeinde>(vgemeinden.values());
		// Orders the copy with the Name field of VGemeindeComparator. Collections.sort is stable,
		// so any records whose names compare equal would keep their arbitrary HashMap order
		// relative to each other.
		Collections.sort(retval, new VGemeindeComparator(VGemeindeComparator.Field.Name));
		return retval;
	}

}
