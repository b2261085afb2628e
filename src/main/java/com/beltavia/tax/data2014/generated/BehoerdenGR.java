/*
 * Holds a fixed table of authority records for one canton module and serves them by integer id. A
 * static initializer fills a shared map once, when the class is initialized. Each entry is a
 * BehoerdeImpl built with Module.GR, with the map key repeated as its first constructor argument.
 * The get method, required by IBehoerdenProvider, is the only read path: it boxes the requested
 * id, checks the map and returns the stored object or null. The table lives in a static field, so
 * every instance of the provider reads the same entries, and nothing in the class adds, removes or
 * replaces entries after initialization.
 */
package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.BehoerdeImpl;
import com.beltavia.tax.data.IBehoerde;
import com.beltavia.tax.data.IBehoerdenProvider;

import java.util.HashMap;

/**
 * Instances carry no state of their own, so several instances are interchangeable and all share
 * one table. The map is private and has no setter. A caller that needs other records must use
 * another IBehoerdenProvider implementation rather than change this one at runtime.
 */
public class BehoerdenGR implements IBehoerdenProvider {
    /**
     * The volatile modifier orders reads and writes of the map reference only, not of the
     * HashMap's contents. Other threads see the entries because class initialization finishes the
     * static block before any thread can call get. HashMap supports concurrent reads only while no
     * thread writes, and that holds here because the static block is the sole writer. Keys are
     * boxed Integers, so lookups must box too, as get does.
     */
    private static volatile HashMap<Integer, IBehoerde> data = new HashMap<Integer, IBehoerde>();
    
    
    static {
        // Each put uses the same int as map key and as first BehoerdeImpl argument; if the two
        // differ, get(n) returns an object constructed with another number. Keys are written in
        // ascending order and none repeats, because HashMap.put would silently replace an earlier
        // entry with the same key. This first row, key 12, differs from the rows below in that its
        // fifth, sixth and seventh arguments are all non-empty.
        data.put(12, new BehoerdeImpl(12, Module.GR, "Chur","Chur", "Kantonale Steuerverwaltung","Abt. Revisorat","Steinbruchstrasse 20","7001","","2014-12-31T00:00:00"));
        // Typical row shape: the third and fourth arguments are equal, the fifth and seventh are
        // empty, the sixth is the common label string, the ninth is empty, and the tenth is the
        // same string used by every entry in the table. Rows that break this pattern are noted
        // where they occur.
        data.put(354, new BehoerdeImpl(354, Module.GR, "Alvaschein","Alvaschein", "","Gemeindesteueramt","","7451","","2014-12-31T00:00:00"));
        data.put(355, new BehoerdeImpl(355, Module.GR, "Mon","Mon", "","Gemeindesteueramt","","7458","","2014-12-31T00:00:00"));
        data.put(356, new BehoerdeImpl(356, Module.GR, "Mutten","Mutten", "","Gemeindesteueramt","","7431","","2014-12-31T00:00:00"));
        data.put(357, new BehoerdeImpl(357, Module.GR, "Stierva","Stierva", "","Gemeindesteueramt","","7459","","2014-12-31T00:00:00"));
        data.put(358, new BehoerdeImpl(358, Module.GR, "Tiefencastel","Tiefencastel", "","Gemeindesteueramt","","7450","","2014-12-31T00:00:00"));
        // Here the fifth and seventh arguments are filled and the sixth differs from the common
        // label, so code that formats these fields must handle both filled and empty strings.
        data.put(359, new BehoerdeImpl(359, Module.GR, "Lenzerheide","Lenzerheide", "Gemeindesteueramt","Steuerverwaltung","Plam dil Roisch 2","7078","","2014-12-31T00:00:00"));
        data.put(360, new BehoerdeImpl(360, Module.GR, "Alvaneu","Alvaneu", "","Gemeindesteueramt","","7492","","2014-12-31T00:00:00"));
        data.put(361, new BehoerdeImpl(361, Module.GR, "Brienz/Brinzauls","Brienz/Brinzauls", "","Gemeindesteueramt","","7084","","2014-12-31T00:00:00"));
        data.put(362, new BehoerdeImpl(362, Module.GR, "Lantsch/Lenz","Lantsch/Lenz", "","Gemeindesteueramt","","7083","","2014-12-31T00:00:00"));
        data.put(363, new BehoerdeImpl(363, Module.GR, "Schmitten (GR)","Schmitten (GR)", "","Gemeindesteueramt","","7493","","2014-12-31T00:00:00"));
        data.put(364, new BehoerdeImpl(364, Module.GR, "Surava","Surava", "","Gemeindesteueramt","","7472","","2014-12-31T00:00:00"));
        data.put(365, new BehoerdeImpl(365, Module.GR, "Bergün/Bravuogn","Bergün/Bravuogn", "","Gemeindesteueramt","","7482","","2014-12-31T00:00:00"));
        data.put(366, new BehoerdeImpl(366, Module.GR, "Filisur","Filisur", "","Gemeindesteueramt","","7477","","2014-12-31T00:00:00"));
        // Key 367 is absent between 366 and 368, so get(367) returns null. The key set has gaps
        // throughout, for example 379, 384 and 386 to 388, so callers cannot assume consecutive
        // ids.
        data.put(368, new BehoerdeImpl(368, Module.GR, "Bivio","Bivio", "","Gemeindesteueramt","","7457","","2014-12-31T00:00:00"));
        data.put(369, new BehoerdeImpl(369, Module.GR, "Cunter","Cunter", "","Gemeindesteueramt","","7452","","2014-12-31T00:00:00"));
        data.put(370, new BehoerdeImpl(370, Module.GR, "Marmorera","Marmorera", "","Gemeindesteueramt","","7456","","2014-12-31T00:00:00"));
        data.put(371, new BehoerdeImpl(371, Module.GR, "Mulegns","Mulegns", "","Gemeindesteueramt","","7455","","2014-12-31T00:00:00"));
        data.put(372, new BehoerdeImpl(372, Module.GR, "Riom-Parsonz","Riom-Parsonz", "","Gemeindesteueramt","","7463","","2014-12-31T00:00:00"));
        data.put(373, new BehoerdeImpl(373, Module.GR, "Salouf","Salouf", "","Gemeindesteueramt","","7462","","2014-12-31T00:00:00"));
        data.put(374, new BehoerdeImpl(374, Module.GR, "Savognin","Savognin", "","Gemeindesteueramt","","7460","","2014-12-31T00:00:00"));
        // The eighth argument matches the one for key 370, so that string does not identify a row
        // uniquely; only the map key does. Other repeated values occur at keys 426 and 427, 425
        // and 432, 441 and 460, and 452, 456 and 457.
        data.put(375, new BehoerdeImpl(375, Module.GR, "Sur","Sur", "","Gemeindesteueramt","","7456","","2014-12-31T00:00:00"));
        data.put(376, new BehoerdeImpl(376, Module.GR, "Tinizong-Rona","Tinizong-Rona", "","Gemeindesteueramt","","7453","","2014-12-31T00:00:00"));
        data.put(377, new BehoerdeImpl(377, Module.GR, "Brusio","Brusio", "","Gemeindesteueramt","","7743","","2014-12-31T00:00:00"));
        data.put(378, new BehoerdeImpl(378, Module.GR, "Poschiavo","Poschiavo", "","Gemeindesteueramt","","7742","","2014-12-31T00:00:00"));
        data.put(380, new BehoerdeImpl(380, Module.GR, "Falera","Falera", "","Gemeindesteueramt","","7153","","2014-12-31T00:00:00"));
        // The sixth argument differs from the common label and the seventh is filled, unlike most
        // neighbouring rows.
        data.put(381, new BehoerdeImpl(381, Module.GR, "Flond","Flond", "","Gemeindesteueramt Mundaun","Via Culpina 4","7137","","2014-12-31T00:00:00"));
        data.put(382, new BehoerdeImpl(382, Module.GR, "Ilanz","Ilanz", "","Gemeindesteueramt","","7130","","2014-12-31T00:00:00"));
        data.put(383, new BehoerdeImpl(383, Module.GR, "Laax","Laax", "","Gemeindesteueramt","","7031","","2014-12-31T00:00:00"));
        data.put(385, new BehoerdeImpl(385, Module.GR, "Luven","Luven", "","Gemeindesteueramt","","7141","","2014-12-31T00:00:00"));
        data.put(389, new BehoerdeImpl(389, Module.GR, "Sagogn","Sagogn", "","Gemeindesteueramt","","7152","","2014-12-31T00:00:00"));
        data.put(390, new BehoerdeImpl(390, Module.GR, "Schluein","Schluein", "","Gemeindesteueramt","","7151","","2014-12-31T00:00:00"));
        // The fifth argument is filled and the sixth is empty, the reverse of the common pattern,
        // so consumers must not assume the sixth argument is always present.
        data.put(395, new BehoerdeImpl(395, Module.GR, "Cumbel","Cumbel", "Steueramt Lumnezia","","Cadruvi 8","7142","","2014-12-31T00:00:00"));
        data.put(403, new BehoerdeImpl(403, Module.GR, "Vals","Vals", "","Gemeindesteueramt","","7132","","2014-12-31T00:00:00"));
        data.put(407, new BehoerdeImpl(407, Module.GR, "Andiast","Andiast", "","Gemeindesteueramt","","7159","","2014-12-31T00:00:00"));
        data.put(408, new BehoerdeImpl(408, Module.GR, "Obersaxen","Obersaxen", "","Gemeindesteueramt","","7134","","2014-12-31T00:00:00"));
        data.put(412, new BehoerdeImpl(412, Module.GR, "Waltensburg/Vuorz","Waltensburg/Vuorz", "","Gemeindesteueramt","","7158","","2014-12-31T00:00:00"));
        data.put(413, new BehoerdeImpl(413, Module.GR, "Safien","Safien", "","Gemeindesteueramt","","7107","","2014-12-31T00:00:00"));
        data.put(415, new BehoerdeImpl(415, Module.GR, "Breil/Brigels","Breil/Brigels", "","Gemeindesteueramt","","7165","","2014-12-31T00:00:00"));
        data.put(416, new BehoerdeImpl(416, Module.GR, "Disentis/Mustér","Disentis/Mustér", "","Gemeindesteueramt","","7180","","2014-12-31T00:00:00"));
        // The third and fourth arguments differ here, as they do for key 420. Code that treats the
        // two as interchangeable would show different text for these two rows.
        data.put(417, new BehoerdeImpl(417, Module.GR, "Curaglia","Medel (Lucmagn)", "Gemeindesteueramt","Tgasa Lucmagn","","7184","","2014-12-31T00:00:00"));
        data.put(419, new BehoerdeImpl(419, Module.GR, "Sumvitg","Sumvitg", "","Gemeindesteueramt","","7175","","2014-12-31T00:00:00"));
        data.put(420, new BehoerdeImpl(420, Module.GR, "Sedrun","Tujetsch/Sedrun", "","Gemeindesteueramt","","7188","","2014-12-31T00:00:00"));
        data.put(421, new BehoerdeImpl(421, Module.GR, "Trun","Trun", "","Gemeindesteueramt","","7166","","2014-12-31T00:00:00"));
        data.put(422, new BehoerdeImpl(422, Module.GR, "Almens","Almens", "","Gemeindesteueramt","","7416","","2014-12-31T00:00:00"));
        data.put(423, new BehoerdeImpl(423, Module.GR, "Feldis/Veulden","Feldis/Veulden", "","Gemeindesteueramt","","7404","","2014-12-31T00:00:00"));
        data.put(424, new BehoerdeImpl(424, Module.GR, "Fürstenau","Fürstenau", "","Gemeindesteueramt","","7414","","2014-12-31T00:00:00"));
        data.put(425, new BehoerdeImpl(425, Module.GR, "Paspels","Paspels", "","Gemeindesteueramt","","7417","","2014-12-31T00:00:00"));
        data.put(426, new BehoerdeImpl(426, Module.GR, "Pratval","Pratval", "","Gemeindesteueramt","","7415","","2014-12-31T00:00:00"));
        data.put(427, new BehoerdeImpl(427, Module.GR, "Rodels","Rodels", "","Gemeindesteueramt","","7415","","2014-12-31T00:00:00"));
        data.put(428, new BehoerdeImpl(428, Module.GR, "Rothenbrunnen","Rothenbrunnen", "","Gemeindesteueramt","","7405","","2014-12-31T00:00:00"));
        data.put(429, new BehoerdeImpl(429, Module.GR, "Scharans","Scharans", "","Gemeindesteueramt","","7412","","2014-12-31T00:00:00"));
        data.put(430, new BehoerdeImpl(430, Module.GR, "Scheid","Scheid", "","Gemeindesteueramt","","7419","","2014-12-31T00:00:00"));
        data.put(431, new BehoerdeImpl(431, Module.GR, "Sils im Domleschg","Sils im Domleschg", "","Gemeindesteueramt","","7411","","2014-12-31T00:00:00"));
        data.put(432, new BehoerdeImpl(432, Module.GR, "Trans","Trans", "","Gemeindesteueramt","","7417","","2014-12-31T00:00:00"));
        data.put(433, new BehoerdeImpl(433, Module.GR, "Tomils","Tomils", "","Gemeindesteueramt","","7418","","2014-12-31T00:00:00"));
        data.put(434, new BehoerdeImpl(434, Module.GR, "Cazis","Cazis", "","Gemeindesteueramt","","7408","","2014-12-31T00:00:00"));
        data.put(435, new BehoerdeImpl(435, Module.GR, "Flerden","Flerden", "","Gemeindesteueramt","","7426","","2014-12-31T00:00:00"));
        data.put(436, new BehoerdeImpl(436, Module.GR, "Masein","Masein", "","Gemeindesteueramt","","7425","","2014-12-31T00:00:00"));
        data.put(441, new BehoerdeImpl(441, Module.GR, "Thusis","Thusis", "","Gemeindesteueramt","","7430","","2014-12-31T00:00:00"));
        data.put(442, new BehoerdeImpl(442, Module.GR, "Tschappina","Tschappina", "","Gemeindesteueramt","","7428","","2014-12-31T00:00:00"));
        data.put(443, new BehoerdeImpl(443, Module.GR, "Urmein","Urmein", "","Gemeindesteueramt","","7427","","2014-12-31T00:00:00"));
        data.put(444, new BehoerdeImpl(444, Module.GR, "Avers","Avers", "","Gemeindesteueramt","","7447","","2014-12-31T00:00:00"));
        // The fifth, sixth and seventh arguments are all set and the sixth is not the common
        // label, one of the few rows shaped like this.
        data.put(448, new BehoerdeImpl(448, Module.GR, "Splügen","Splügen", "Steueramt","c/o Gemeindekanzlei Splügen","Oberdorf","7435","","2014-12-31T00:00:00"));
        data.put(449, new BehoerdeImpl(449, Module.GR, "Sufers","Sufers", "","Gemeindesteueramt","","7434","","2014-12-31T00:00:00"));
        data.put(450, new BehoerdeImpl(450, Module.GR, "Andeer","Andeer", "","Gemeindesteueramt","","7440","","2014-12-31T00:00:00"));
        data.put(452, new BehoerdeImpl(452, Module.GR, "Donat","Donat", "","Gemeindesteueramt","","7433","","2014-12-31T00:00:00"));
        data.put(455, new BehoerdeImpl(455, Module.GR, "Innerferrera","Innerferrera", "","Gemeindesteueramt","","7445","","2014-12-31T00:00:00"));
        data.put(456, new BehoerdeImpl(456, Module.GR, "Lohn (GR)","Lohn (GR)", "","Gemeindesteueramt","","7433","","2014-12-31T00:00:00"));
        data.put(457, new BehoerdeImpl(457, Module.GR, "Mathon","Mathon", "","Gemeindesteueramt","","7433","","2014-12-31T00:00:00"));
        data.put(460, new BehoerdeImpl(460, Module.GR, "Rongellen","Rongellen", "","Gemeindesteueramt","","7430","","2014-12-31T00:00:00"));
        data.put(461, new BehoerdeImpl(461, Module.GR, "Zillis-Reischen","Zillis-Reischen", "","Gemeindesteueramt","","7432","","2014-12-31T00:00:00"));
        data.put(462, new BehoerdeImpl(462, Module.GR, "Bonaduz","Bonaduz", "","Gemeindesteueramt","","7402","","2014-12-31T00:00:00"));
        data.put(463, new BehoerdeImpl(463, Module.GR, "Domat/Ems","Domat/Ems", "","Gemeindesteueramt","","7013","","2014-12-31T00:00:00"));
        data.put(464, new BehoerdeImpl(464, Module.GR, "Rhäzüns","Rhäzüns", "","Gemeindesteueramt","","7403","","2014-12-31T00:00:00"));
        data.put(465, new BehoerdeImpl(465, Module.GR, "Felsberg","Felsberg", "","Gemeindesteueramt","","7012","","2014-12-31T00:00:00"));
        data.put(466, new BehoerdeImpl(466, Module.GR, "Flims","Flims", "","Gemeindesteueramt","","7017","","2014-12-31T00:00:00"));
        data.put(467, new BehoerdeImpl(467, Module.GR, "Tamins","Tamins", "","Gemeindesteueramt","","7015","","2014-12-31T00:00:00"));
        data.put(468, new BehoerdeImpl(468, Module.GR, "Trin","Trin", "","Gemeindesteueramt","","7014","","2014-12-31T00:00:00"));
        data.put(469, new BehoerdeImpl(469, Module.GR, "Ardez","Ardez", "","Gemeindesteueramt","","7546","","2014-12-31T00:00:00"));
        data.put(470, new BehoerdeImpl(470, Module.GR, "Guarda","Guarda", "","Gemeindesteueramt","","7545","","2014-12-31T00:00:00"));
        data.put(471, new BehoerdeImpl(471, Module.GR, "Lavin","Lavin", "","Gemeindesteueramt","","7543","","2014-12-31T00:00:00"));
        data.put(472, new BehoerdeImpl(472, Module.GR, "Susch","Susch", "","Gemeindesteueramt","","7542","","2014-12-31T00:00:00"));
        data.put(473, new BehoerdeImpl(473, Module.GR, "Tarasp","Tarasp", "","Gemeindesteueramt","","7553","","2014-12-31T00:00:00"));
        data.put(474, new BehoerdeImpl(474, Module.GR, "Zernez","Zernez", "","Gemeindesteueramt","","7530","","2014-12-31T00:00:00"));
        data.put(475, new BehoerdeImpl(475, Module.GR, "Ramosch","Ramosch", "","Gemeindesteueramt","","7556","","2014-12-31T00:00:00"));
        data.put(476, new BehoerdeImpl(476, Module.GR, "Samnaun","Samnaun", "","Gemeindesteueramt","","7563","","2014-12-31T00:00:00"));
        data.put(478, new BehoerdeImpl(478, Module.GR, "Ftan","Ftan", "","Gemeindesteueramt","","7551","","2014-12-31T00:00:00"));
        data.put(479, new BehoerdeImpl(479, Module.GR, "Scuol","Scuol", "","Gemeindesteueramt","","7550","","2014-12-31T00:00:00"));
        data.put(480, new BehoerdeImpl(480, Module.GR, "Sent","Sent", "","Gemeindesteueramt","","7554","","2014-12-31T00:00:00"));
        data.put(483, new BehoerdeImpl(483, Module.GR, "Müstair","Müstair", "","Gemeindesteueramt","","7537","","2014-12-31T00:00:00"));
        data.put(486, new BehoerdeImpl(486, Module.GR, "Valchava","Valchava", "","Gemeindesteueramt","","7535","","2014-12-31T00:00:00"));
        // Keys jump from 486 to 492, another gap where get returns null for 487 through 491.
        data.put(492, new BehoerdeImpl(492, Module.GR, "Bever","Bever", "","Gemeindesteueramt","","7502","","2014-12-31T00:00:00"));
        data.put(493, new BehoerdeImpl(493, Module.GR, "Celerina/Schlarigna","Celerina/Schlarigna", "","Gemeindesteueramt","","7505","","2014-12-31T00:00:00"));
        data.put(494, new BehoerdeImpl(494, Module.GR, "Madulain","Madulain", "","Gemeindesteueramt","","7523","","2014-12-31T00:00:00"));
        data.put(495, new BehoerdeImpl(495, Module.GR, "Pontresina","Pontresina", "","Gemeindesteueramt","","7504","","2014-12-31T00:00:00"));
        data.put(496, new BehoerdeImpl(496, Module.GR, "La Punt-Chamues-ch","La Punt-Chamues-ch", "","Gemeindesteueramt","","7522","","2014-12-31T00:00:00"));
        data.put(497, new BehoerdeImpl(497, Module.GR, "Samedan","Samedan", "","Gemeindesteueramt","","7503","","2014-12-31T00:00:00"));
        data.put(498, new BehoerdeImpl(498, Module.GR, "St. Moritz","St. Moritz", "","Gemeindesteueramt","","7500","","2014-12-31T00:00:00"));
        data.put(499, new BehoerdeImpl(499, Module.GR, "S-chanf","S-chanf", "","Gemeindesteueramt","","7525","","2014-12-31T00:00:00"));
        data.put(500, new BehoerdeImpl(500, Module.GR, "Sils im Engadin/Segl","Sils im Engadin/Segl", "","Gemeindesteueramt","","7515","","2014-12-31T00:00:00"));
        data.put(501, new BehoerdeImpl(501, Module.GR, "Silvaplana","Silvaplana", "","Gemeindesteueramt","","7513","","2014-12-31T00:00:00"));
        data.put(502, new BehoerdeImpl(502, Module.GR, "Zuoz","Zuoz", "","Gemeindesteueramt","","7524","","2014-12-31T00:00:00"));
        data.put(503, new BehoerdeImpl(503, Module.GR, "Arvigo","Arvigo", "","Gemeindesteueramt","","6543","","2014-12-31T00:00:00"));
        data.put(504, new BehoerdeImpl(504, Module.GR, "Braggio","Braggio", "","Gemeindesteueramt","","6544","","2014-12-31T00:00:00"));
        data.put(505, new BehoerdeImpl(505, Module.GR, "Buseno","Buseno", "","Gemeindesteueramt","","6542","","2014-12-31T00:00:00"));
        data.put(506, new BehoerdeImpl(506, Module.GR, "Castaneda","Castaneda", "","Gemeindesteueramt","","6540","","2014-12-31T00:00:00"));
        data.put(508, new BehoerdeImpl(508, Module.GR, "Rossa","Rossa", "","Gemeindesteueramt","","6548","","2014-12-31T00:00:00"));
        data.put(509, new BehoerdeImpl(509, Module.GR, "Santa Maria in Calanca","Santa Maria in Calanca", "","Gemeindesteueramt","","6541","","2014-12-31T00:00:00"));
        data.put(511, new BehoerdeImpl(511, Module.GR, "Lostallo","Lostallo", "","Gemeindesteueramt","","6558","","2014-12-31T00:00:00"));
        data.put(512, new BehoerdeImpl(512, Module.GR, "Mesocco","Mesocco", "","Gemeindesteueramt","","6563","","2014-12-31T00:00:00"));
        data.put(513, new BehoerdeImpl(513, Module.GR, "Soazza","Soazza", "","Gemeindesteueramt","","6562","","2014-12-31T00:00:00"));
        data.put(514, new BehoerdeImpl(514, Module.GR, "Cama","Cama", "","Gemeindesteueramt","","6557","","2014-12-31T00:00:00"));
        data.put(515, new BehoerdeImpl(515, Module.GR, "Grono","Grono", "","Gemeindesteueramt","","6537","","2014-12-31T00:00:00"));
        data.put(516, new BehoerdeImpl(516, Module.GR, "Leggia","Leggia", "","Gemeindesteueramt","","6556","","2014-12-31T00:00:00"));
        data.put(517, new BehoerdeImpl(517, Module.GR, "Roveredo (GR)","Roveredo (GR)", "","Gemeindesteueramt","","6535","","2014-12-31T00:00:00"));
        data.put(518, new BehoerdeImpl(518, Module.GR, "San Vittore","San Vittore", "","Gemeindesteueramt","","6534","","2014-12-31T00:00:00"));
        data.put(519, new BehoerdeImpl(519, Module.GR, "Verdabbio","Verdabbio", "","Gemeindesteueramt","","6538","","2014-12-31T00:00:00"));
        data.put(520, new BehoerdeImpl(520, Module.GR, "Davos","Davos", "","Gemeindesteueramt","","7270","","2014-12-31T00:00:00"));
        data.put(521, new BehoerdeImpl(521, Module.GR, "Fideris","Fideris", "","Gemeindesteueramt","","7235","","2014-12-31T00:00:00"));
        data.put(522, new BehoerdeImpl(522, Module.GR, "Furna","Furna", "","Gemeindesteueramt Furna","","7232","","2014-12-31T00:00:00"));
        data.put(523, new BehoerdeImpl(523, Module.GR, "Jenaz","Jenaz", "","Gemeindesteueramt","","7233","","2014-12-31T00:00:00"));
        data.put(524, new BehoerdeImpl(524, Module.GR, "Klosters-Serneus","Klosters-Serneus", "","Gemeindesteueramt","","7250","","2014-12-31T00:00:00"));
        data.put(525, new BehoerdeImpl(525, Module.GR, "Conters im Prättigau","Conters im Prättigau", "","Gemeindesteueramt","","7241","","2014-12-31T00:00:00"));
        data.put(526, new BehoerdeImpl(526, Module.GR, "Küblis","Küblis", "","Gemeindesteueramt","","7240","","2014-12-31T00:00:00"));
        data.put(527, new BehoerdeImpl(527, Module.GR, "Saas","Saas", "","Gemeindesteueramt","","7247","","2014-12-31T00:00:00"));
        data.put(528, new BehoerdeImpl(528, Module.GR, "Luzein","Luzein", "","Gemeindesteueramt","","7242","","2014-12-31T00:00:00"));
        data.put(530, new BehoerdeImpl(530, Module.GR, "St. Antönien","St. Antönien", "","Gemeindesteueramt","","7246","","2014-12-31T00:00:00"));
        // The third and fourth arguments are the same as for key 12, but the remaining fields
        // differ. A lookup by that text would therefore be ambiguous, while get(12) and get(531)
        // return distinct objects.
        data.put(531, new BehoerdeImpl(531, Module.GR, "Chur","Chur", "","Gemeindesteueramt","","7000","","2014-12-31T00:00:00"));
        data.put(532, new BehoerdeImpl(532, Module.GR, "Churwalden","Churwalden", "","Gemeindesteueramt","","7075","","2014-12-31T00:00:00"));
        data.put(536, new BehoerdeImpl(536, Module.GR, "Praden","Praden", "","Gemeindesteueramt","","7063","","2014-12-31T00:00:00"));
        data.put(537, new BehoerdeImpl(537, Module.GR, "Arosa","Arosa", "","Gemeindesteueramt","","7050","","2014-12-31T00:00:00"));
        data.put(542, new BehoerdeImpl(542, Module.GR, "Maladers","Maladers", "","Gemeindesteueramt","","7026","","2014-12-31T00:00:00"));
        data.put(547, new BehoerdeImpl(547, Module.GR, "Haldenstein","Haldenstein", "","Gemeindesteueramt","","7023","","2014-12-31T00:00:00"));
        data.put(548, new BehoerdeImpl(548, Module.GR, "Igis","Igis", "","Gemeindesteueramt","","7206","","2014-12-31T00:00:00"));
        data.put(551, new BehoerdeImpl(551, Module.GR, "Trimmis","Trimmis", "","Gemeindesteueramt","","7203","","2014-12-31T00:00:00"));
        data.put(552, new BehoerdeImpl(552, Module.GR, "Untervaz","Untervaz", "","Gemeindesteueramt","","7204","","2014-12-31T00:00:00"));
        data.put(553, new BehoerdeImpl(553, Module.GR, "Zizers","Zizers", "","Gemeindesteueramt","","7205","","2014-12-31T00:00:00"));
        data.put(554, new BehoerdeImpl(554, Module.GR, "Fläsch","Fläsch", "","Gemeindesteueramt","","7306","","2014-12-31T00:00:00"));
        data.put(555, new BehoerdeImpl(555, Module.GR, "Jenins","Jenins", "","Gemeindesteueramt","","7307","","2014-12-31T00:00:00"));
        data.put(556, new BehoerdeImpl(556, Module.GR, "Maienfeld","Maienfeld", "","Gemeindesteueramt","","7304","","2014-12-31T00:00:00"));
        data.put(557, new BehoerdeImpl(557, Module.GR, "Malans","Malans", "","Gemeindesteueramt","","7208","","2014-12-31T00:00:00"));
        // Like key 522 above, the sixth argument replaces the common label, and here the seventh
        // is also filled.
        data.put(558, new BehoerdeImpl(558, Module.GR, "Grüsch","Grüsch", "","Gemeindekanzlei Grüsch","Oberdorf 22","7214","","2014-12-31T00:00:00"));
        data.put(559, new BehoerdeImpl(559, Module.GR, "Schiers","Schiers", "","Gemeindesteueramt","","7220","","2014-12-31T00:00:00"));
        data.put(561, new BehoerdeImpl(561, Module.GR, "Seewis im Prättigau","Seewis im Prättigau", "","Gemeindesteueramt","","7212","","2014-12-31T00:00:00"));
        // This is the largest key, far above the others, which run from 354 to 561 after the first
        // row. The map is hashed, so a key's size does not affect lookup cost and no array is
        // sized from it. As at key 395, the sixth argument is empty while the fifth and seventh
        // are filled.
        data.put(1644, new BehoerdeImpl(1644, Module.GR, "Promontogno","Promontogno", "Comune di Bregaglia","","casella postale 36","7606","","2014-12-31T00:00:00"));

    }
    
    /**
     * The annotation makes the compiler reject this method if it stops matching the interface
     * method, for example if the parameter type changes.
     */
    @Override
    public IBehoerde get(int id) {
        // Boxing is needed because the map is keyed by Integer. Integer.valueOf may return a
        // cached instance for small values, but HashMap compares keys with equals, so the identity
        // of the boxed object does not matter. For id 12 this yields an Integer equal to the first
        // key stored in the static block.
        Integer intId = Integer.valueOf(id);
        // Calling containsKey and then get performs two hash lookups. No stored value is null, so
        // a plain get would give the same answer; the guard only makes the not-found branch
        // explicit. For id 367, containsKey is false and control falls through to return null.
        if (data.containsKey(intId)) {
            // Returns the stored object itself, not a copy, so repeated calls with the same id,
            // such as get(498) twice, yield the same reference.
            return data.get(intId);
        }
        // Null is the only not-found signal; no exception is thrown. Any id without an entry ends
        // here, including zero, negative values and the gaps in the key range. Callers must check
        // for null before using the result.
        return null;
    }

}
