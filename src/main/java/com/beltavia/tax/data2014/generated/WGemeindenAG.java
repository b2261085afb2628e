package com.beltavia.tax.data2014.generated;

import com.beltavia.tax.components.interfaces.Module;
import com.beltavia.tax.data.IWGemeinde;
import com.beltavia.tax.data.IWGemeindeProvider;
import com.beltavia.tax.data.WGemeindeComparator;
import com.beltavia.tax.data.WGemeindeImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Provides the fixed table of WGemeindeImpl entries for Module.AG, keyed by the entry's own id,
 * in the shape of {@link WGemeindenBE}. The sources hold no list of the places of residence of
 * Aargau, so each political commune of {@link VGemeindenAG} gives one place: its id is
 * the commune's id, its name and postcode are the commune's, and the seventh argument is the
 * commune's BFS number. The sources hold no code or GEM number for these places, so the sixth
 * argument is empty and the eighth is 0.
 */
public class WGemeindenAG implements IWGemeindeProvider {
	private static volatile HashMap<Integer, IWGemeinde> wgemeinden = new HashMap<Integer, IWGemeinde>();
	static {
		// Each key must equal the first constructor argument; the fourth is the id of the
		// political commune in VGemeindenAG.
		wgemeinden.put(1500, new WGemeindeImpl(1500, Module.AG, "Aarau", 1500, "5001", "", 4001, 0, 0)); // LTZ: 4001, GEM 0
		wgemeinden.put(1501, new WGemeindeImpl(1501, Module.AG, "Biberstein", 1501, "5023", "", 4002, 0, 0)); // LTZ: 4002, GEM 0
		wgemeinden.put(1502, new WGemeindeImpl(1502, Module.AG, "Buchs", 1502, "5033", "", 4003, 0, 0)); // LTZ: 4003, GEM 0
		wgemeinden.put(1503, new WGemeindeImpl(1503, Module.AG, "Densbüren", 1503, "5026", "", 4004, 0, 0)); // LTZ: 4004, GEM 0
		wgemeinden.put(1504, new WGemeindeImpl(1504, Module.AG, "Erlinsbach", 1504, "5018", "", 4005, 0, 0)); // LTZ: 4005, GEM 0
		wgemeinden.put(1505, new WGemeindeImpl(1505, Module.AG, "Gränichen", 1505, "5722", "", 4006, 0, 0)); // LTZ: 4006, GEM 0
		wgemeinden.put(1506, new WGemeindeImpl(1506, Module.AG, "Hirschthal", 1506, "5042", "", 4007, 0, 0)); // LTZ: 4007, GEM 0
		wgemeinden.put(1507, new WGemeindeImpl(1507, Module.AG, "Küttigen", 1507, "5024", "", 4008, 0, 0)); // LTZ: 4008, GEM 0
		wgemeinden.put(1508, new WGemeindeImpl(1508, Module.AG, "Muhen", 1508, "5037", "", 4009, 0, 0)); // LTZ: 4009, GEM 0
		wgemeinden.put(1509, new WGemeindeImpl(1509, Module.AG, "Oberentfelden", 1509, "5036", "", 4010, 0, 0)); // LTZ: 4010, GEM 0
		wgemeinden.put(1511, new WGemeindeImpl(1511, Module.AG, "Suhr", 1511, "5034", "", 4012, 0, 0)); // LTZ: 4012, GEM 0
		wgemeinden.put(1512, new WGemeindeImpl(1512, Module.AG, "Unterentfelden", 1512, "5035", "", 4013, 0, 0)); // LTZ: 4013, GEM 0
		wgemeinden.put(1513, new WGemeindeImpl(1513, Module.AG, "Baden", 1513, "5400", "", 4021, 0, 0)); // LTZ: 4021, GEM 0
		wgemeinden.put(1514, new WGemeindeImpl(1514, Module.AG, "Bellikon", 1514, "5454", "", 4022, 0, 0)); // LTZ: 4022, GEM 0
		wgemeinden.put(1515, new WGemeindeImpl(1515, Module.AG, "Bergdietikon", 1515, "8962", "", 4023, 0, 0)); // LTZ: 4023, GEM 0
		wgemeinden.put(1516, new WGemeindeImpl(1516, Module.AG, "Birmenstorf", 1516, "5413", "", 4024, 0, 0)); // LTZ: 4024, GEM 0
		wgemeinden.put(1517, new WGemeindeImpl(1517, Module.AG, "Ennetbaden", 1517, "5408", "", 4026, 0, 0)); // LTZ: 4026, GEM 0
		wgemeinden.put(1518, new WGemeindeImpl(1518, Module.AG, "Fislisbach", 1518, "5442", "", 4027, 0, 0)); // LTZ: 4027, GEM 0
		wgemeinden.put(1519, new WGemeindeImpl(1519, Module.AG, "Freienwil", 1519, "5423", "", 4028, 0, 0)); // LTZ: 4028, GEM 0
		wgemeinden.put(1520, new WGemeindeImpl(1520, Module.AG, "Gebenstorf", 1520, "5412", "", 4029, 0, 0)); // LTZ: 4029, GEM 0
		wgemeinden.put(1521, new WGemeindeImpl(1521, Module.AG, "Killwangen", 1521, "8956", "", 4030, 0, 0)); // LTZ: 4030, GEM 0
		wgemeinden.put(1522, new WGemeindeImpl(1522, Module.AG, "Künten", 1522, "5444", "", 4031, 0, 0)); // LTZ: 4031, GEM 0
		wgemeinden.put(1523, new WGemeindeImpl(1523, Module.AG, "Mägenwil", 1523, "5506", "", 4032, 0, 0)); // LTZ: 4032, GEM 0
		wgemeinden.put(1524, new WGemeindeImpl(1524, Module.AG, "Mellingen", 1524, "5507", "", 4033, 0, 0)); // LTZ: 4033, GEM 0
		wgemeinden.put(1525, new WGemeindeImpl(1525, Module.AG, "Neuenhof", 1525, "5432", "", 4034, 0, 0)); // LTZ: 4034, GEM 0
		wgemeinden.put(1526, new WGemeindeImpl(1526, Module.AG, "Niederrohrdorf", 1526, "5443", "", 4035, 0, 0)); // LTZ: 4035, GEM 0
		wgemeinden.put(1527, new WGemeindeImpl(1527, Module.AG, "Ehrendingen", 1527, "5420", "", 4049, 0, 0)); // LTZ: 4049, GEM 0
		wgemeinden.put(1528, new WGemeindeImpl(1528, Module.AG, "Oberrohrdorf", 1528, "5452", "", 4037, 0, 0)); // LTZ: 4037, GEM 0
		wgemeinden.put(1529, new WGemeindeImpl(1529, Module.AG, "Obersiggenthal", 1529, "5415", "", 4038, 0, 0)); // LTZ: 4038, GEM 0
		wgemeinden.put(1530, new WGemeindeImpl(1530, Module.AG, "Remetschwil", 1530, "5453", "", 4039, 0, 0)); // LTZ: 4039, GEM 0
		wgemeinden.put(1531, new WGemeindeImpl(1531, Module.AG, "Spreitenbach", 1531, "8957", "", 4040, 0, 0)); // LTZ: 4040, GEM 0
		wgemeinden.put(1532, new WGemeindeImpl(1532, Module.AG, "Stetten", 1532, "5608", "", 4041, 0, 0)); // LTZ: 4041, GEM 0
		wgemeinden.put(1533, new WGemeindeImpl(1533, Module.AG, "Turgi", 1533, "5300", "", 4042, 0, 0)); // LTZ: 4042, GEM 0
		wgemeinden.put(1535, new WGemeindeImpl(1535, Module.AG, "Untersiggenthal", 1535, "5417", "", 4044, 0, 0)); // LTZ: 4044, GEM 0
		wgemeinden.put(1536, new WGemeindeImpl(1536, Module.AG, "Wettingen", 1536, "5430", "", 4045, 0, 0)); // LTZ: 4045, GEM 0
		wgemeinden.put(1537, new WGemeindeImpl(1537, Module.AG, "Wohlenschwil", 1537, "5512", "", 4046, 0, 0)); // LTZ: 4046, GEM 0
		wgemeinden.put(1538, new WGemeindeImpl(1538, Module.AG, "Würenlingen", 1538, "5303", "", 4047, 0, 0)); // LTZ: 4047, GEM 0
		wgemeinden.put(1539, new WGemeindeImpl(1539, Module.AG, "Würenlos", 1539, "5436", "", 4048, 0, 0)); // LTZ: 4048, GEM 0
		wgemeinden.put(1540, new WGemeindeImpl(1540, Module.AG, "Arni", 1540, "8905", "", 4061, 0, 0)); // LTZ: 4061, GEM 0
		wgemeinden.put(1541, new WGemeindeImpl(1541, Module.AG, "Berikon", 1541, "8965", "", 4062, 0, 0)); // LTZ: 4062, GEM 0
		wgemeinden.put(1542, new WGemeindeImpl(1542, Module.AG, "Bremgarten", 1542, "5620", "", 4063, 0, 0)); // LTZ: 4063, GEM 0
		wgemeinden.put(1543, new WGemeindeImpl(1543, Module.AG, "Büttikon", 1543, "5619", "", 4064, 0, 0)); // LTZ: 4064, GEM 0
		wgemeinden.put(1544, new WGemeindeImpl(1544, Module.AG, "Dottikon", 1544, "5605", "", 4065, 0, 0)); // LTZ: 4065, GEM 0
		wgemeinden.put(1545, new WGemeindeImpl(1545, Module.AG, "Eggenwil", 1545, "5445", "", 4066, 0, 0)); // LTZ: 4066, GEM 0
		wgemeinden.put(1546, new WGemeindeImpl(1546, Module.AG, "Fischbach-Göslikon", 1546, "5525", "", 4067, 0, 0)); // LTZ: 4067, GEM 0
		wgemeinden.put(1547, new WGemeindeImpl(1547, Module.AG, "Hägglingen", 1547, "5607", "", 4068, 0, 0)); // LTZ: 4068, GEM 0
		wgemeinden.put(1548, new WGemeindeImpl(1548, Module.AG, "Bremgarten (Hermetschwil)", 1548, "5626", "", 4069, 0, 0)); // LTZ: 4069, GEM 0
		wgemeinden.put(1550, new WGemeindeImpl(1550, Module.AG, "Jonen", 1550, "8916", "", 4071, 0, 0)); // LTZ: 4071, GEM 0
		wgemeinden.put(1551, new WGemeindeImpl(1551, Module.AG, "Niederwil", 1551, "5524", "", 4072, 0, 0)); // LTZ: 4072, GEM 0
		wgemeinden.put(1552, new WGemeindeImpl(1552, Module.AG, "Oberlunkhofen", 1552, "8917", "", 4073, 0, 0)); // LTZ: 4073, GEM 0
		wgemeinden.put(1553, new WGemeindeImpl(1553, Module.AG, "Oberwil-Lieli", 1553, "8966", "", 4074, 0, 0)); // LTZ: 4074, GEM 0
		wgemeinden.put(1554, new WGemeindeImpl(1554, Module.AG, "Rudolfstetten-Friedlisberg", 1554, "8964", "", 4075, 0, 0)); // LTZ: 4075, GEM 0
		wgemeinden.put(1555, new WGemeindeImpl(1555, Module.AG, "Sarmenstorf", 1555, "5614", "", 4076, 0, 0)); // LTZ: 4076, GEM 0
		wgemeinden.put(1556, new WGemeindeImpl(1556, Module.AG, "Tägerig", 1556, "5522", "", 4077, 0, 0)); // LTZ: 4077, GEM 0
		wgemeinden.put(1557, new WGemeindeImpl(1557, Module.AG, "Uezwil", 1557, "5619", "", 4078, 0, 0)); // LTZ: 4078, GEM 0
		wgemeinden.put(1558, new WGemeindeImpl(1558, Module.AG, "Unterlunkhofen", 1558, "8918", "", 4079, 0, 0)); // LTZ: 4079, GEM 0
		wgemeinden.put(1559, new WGemeindeImpl(1559, Module.AG, "Villmergen", 1559, "5612", "", 4080, 0, 0)); // LTZ: 4080, GEM 0
		wgemeinden.put(1560, new WGemeindeImpl(1560, Module.AG, "Widen", 1560, "8967", "", 4081, 0, 0)); // LTZ: 4081, GEM 0
		wgemeinden.put(1561, new WGemeindeImpl(1561, Module.AG, "Wohlen", 1561, "5610", "", 4082, 0, 0)); // LTZ: 4082, GEM 0
		wgemeinden.put(1562, new WGemeindeImpl(1562, Module.AG, "Zufikon", 1562, "5621", "", 4083, 0, 0)); // LTZ: 4083, GEM 0
		wgemeinden.put(1563, new WGemeindeImpl(1563, Module.AG, "Islisberg", 1563, "8905", "", 4084, 0, 0)); // LTZ: 4084, GEM 0
		wgemeinden.put(1564, new WGemeindeImpl(1564, Module.AG, "Auenstein", 1564, "5105", "", 4091, 0, 0)); // LTZ: 4091, GEM 0
		wgemeinden.put(1565, new WGemeindeImpl(1565, Module.AG, "Birr", 1565, "5242", "", 4092, 0, 0)); // LTZ: 4092, GEM 0
		wgemeinden.put(1566, new WGemeindeImpl(1566, Module.AG, "Birrhard", 1566, "5244", "", 4093, 0, 0)); // LTZ: 4093, GEM 0
		wgemeinden.put(1567, new WGemeindeImpl(1567, Module.AG, "Bözen", 1567, "5076", "", 4094, 0, 0)); // LTZ: 4094, GEM 0
		wgemeinden.put(1568, new WGemeindeImpl(1568, Module.AG, "Brugg", 1568, "5200", "", 4095, 0, 0)); // LTZ: 4095, GEM 0
		wgemeinden.put(1569, new WGemeindeImpl(1569, Module.AG, "Effingen", 1569, "5078", "", 4096, 0, 0)); // LTZ: 4096, GEM 0
		wgemeinden.put(1570, new WGemeindeImpl(1570, Module.AG, "Elfingen", 1570, "5077", "", 4097, 0, 0)); // LTZ: 4097, GEM 0
		wgemeinden.put(1572, new WGemeindeImpl(1572, Module.AG, "Habsburg", 1572, "5245", "", 4099, 0, 0)); // LTZ: 4099, GEM 0
		wgemeinden.put(1573, new WGemeindeImpl(1573, Module.AG, "Hausen AG", 1573, "5212", "", 4100, 0, 0)); // LTZ: 4100, GEM 0
		wgemeinden.put(1576, new WGemeindeImpl(1576, Module.AG, "Lupfig", 1576, "5242", "", 4104, 0, 0)); // LTZ: 4104, GEM 0
		wgemeinden.put(1577, new WGemeindeImpl(1577, Module.AG, "Mandach", 1577, "5318", "", 4105, 0, 0)); // LTZ: 4105, GEM 0
		wgemeinden.put(1578, new WGemeindeImpl(1578, Module.AG, "Mönthal", 1578, "5237", "", 4106, 0, 0)); // LTZ: 4106, GEM 0
		wgemeinden.put(1579, new WGemeindeImpl(1579, Module.AG, "Mülligen", 1579, "5243", "", 4107, 0, 0)); // LTZ: 4107, GEM 0
		wgemeinden.put(1580, new WGemeindeImpl(1580, Module.AG, "Bözberg", 1580, "5225", "", 4124, 0, 0)); // LTZ: 4124, GEM 0
		wgemeinden.put(1581, new WGemeindeImpl(1581, Module.AG, "Schinznach (Velt.-Oberflachs)", 1581, "5108", "", 4109, 0, 0)); // LTZ: 4109, GEM 0
		wgemeinden.put(1582, new WGemeindeImpl(1582, Module.AG, "Remigen", 1582, "5236", "", 4110, 0, 0)); // LTZ: 4110, GEM 0
		wgemeinden.put(1583, new WGemeindeImpl(1583, Module.AG, "Riniken", 1583, "5223", "", 4111, 0, 0)); // LTZ: 4111, GEM 0
		wgemeinden.put(1584, new WGemeindeImpl(1584, Module.AG, "Rüfenach", 1584, "5235", "", 4112, 0, 0)); // LTZ: 4112, GEM 0
		wgemeinden.put(1585, new WGemeindeImpl(1585, Module.AG, "Scherz", 1585, "5246", "", 4113, 0, 0)); // LTZ: 4113, GEM 0
		wgemeinden.put(1586, new WGemeindeImpl(1586, Module.AG, "Schinznach Bad", 1586, "5116", "", 4114, 0, 0)); // LTZ: 4114, GEM 0
		wgemeinden.put(1587, new WGemeindeImpl(1587, Module.AG, "Schinznach", 1587, "5107", "", 4115, 0, 0)); // LTZ: 4115, GEM 0
		wgemeinden.put(1589, new WGemeindeImpl(1589, Module.AG, "Thalheim", 1589, "5112", "", 4117, 0, 0)); // LTZ: 4117, GEM 0
		wgemeinden.put(1590, new WGemeindeImpl(1590, Module.AG, "Brugg (Umiken)", 1590, "5222", "", 4118, 0, 0)); // LTZ: 4118, GEM 0
		wgemeinden.put(1592, new WGemeindeImpl(1592, Module.AG, "Veltheim", 1592, "5106", "", 4120, 0, 0)); // LTZ: 4120, GEM 0
		wgemeinden.put(1593, new WGemeindeImpl(1593, Module.AG, "Villigen", 1593, "5234", "", 4121, 0, 0)); // LTZ: 4121, GEM 0
		wgemeinden.put(1594, new WGemeindeImpl(1594, Module.AG, "Villnachern", 1594, "5213", "", 4122, 0, 0)); // LTZ: 4122, GEM 0
		wgemeinden.put(1595, new WGemeindeImpl(1595, Module.AG, "Windisch", 1595, "5210", "", 4123, 0, 0)); // LTZ: 4123, GEM 0
		wgemeinden.put(1597, new WGemeindeImpl(1597, Module.AG, "Birrwil", 1597, "5708", "", 4132, 0, 0)); // LTZ: 4132, GEM 0
		wgemeinden.put(1598, new WGemeindeImpl(1598, Module.AG, "Burg", 1598, "5736", "", 4133, 0, 0)); // LTZ: 4133, GEM 0
		wgemeinden.put(1599, new WGemeindeImpl(1599, Module.AG, "Dürrenäsch", 1599, "5724", "", 4134, 0, 0)); // LTZ: 4134, GEM 0
		wgemeinden.put(1600, new WGemeindeImpl(1600, Module.AG, "Gontenschwil", 1600, "5728", "", 4135, 0, 0)); // LTZ: 4135, GEM 0
		wgemeinden.put(1601, new WGemeindeImpl(1601, Module.AG, "Holziken", 1601, "5043", "", 4136, 0, 0)); // LTZ: 4136, GEM 0
		wgemeinden.put(1602, new WGemeindeImpl(1602, Module.AG, "Leimbach", 1602, "5733", "", 4137, 0, 0)); // LTZ: 4137, GEM 0
		wgemeinden.put(1603, new WGemeindeImpl(1603, Module.AG, "Leutwil", 1603, "5724", "", 4138, 0, 0)); // LTZ: 4138, GEM 0
		wgemeinden.put(1604, new WGemeindeImpl(1604, Module.AG, "Menziken", 1604, "5737", "", 4139, 0, 0)); // LTZ: 4139, GEM 0
		wgemeinden.put(1605, new WGemeindeImpl(1605, Module.AG, "Oberkulm", 1605, "5727", "", 4140, 0, 0)); // LTZ: 4140, GEM 0
		wgemeinden.put(1606, new WGemeindeImpl(1606, Module.AG, "Reinach", 1606, "5734", "", 4141, 0, 0)); // LTZ: 4141, GEM 0
		wgemeinden.put(1607, new WGemeindeImpl(1607, Module.AG, "Schlossrued", 1607, "5044", "", 4142, 0, 0)); // LTZ: 4142, GEM 0
		wgemeinden.put(1608, new WGemeindeImpl(1608, Module.AG, "Schmiedrued-Walde", 1608, "5046", "", 4143, 0, 0)); // LTZ: 4143, GEM 0
		wgemeinden.put(1609, new WGemeindeImpl(1609, Module.AG, "Schöftland", 1609, "5040", "", 4144, 0, 0)); // LTZ: 4144, GEM 0
		wgemeinden.put(1610, new WGemeindeImpl(1610, Module.AG, "Teufenthal", 1610, "5723", "", 4145, 0, 0)); // LTZ: 4145, GEM 0
		wgemeinden.put(1611, new WGemeindeImpl(1611, Module.AG, "Unterkulm", 1611, "5726", "", 4146, 0, 0)); // LTZ: 4146, GEM 0
		wgemeinden.put(1612, new WGemeindeImpl(1612, Module.AG, "Zetzwil", 1612, "5732", "", 4147, 0, 0)); // LTZ: 4147, GEM 0
		wgemeinden.put(1613, new WGemeindeImpl(1613, Module.AG, "Eiken", 1613, "5074", "", 4161, 0, 0)); // LTZ: 4161, GEM 0
		wgemeinden.put(1615, new WGemeindeImpl(1615, Module.AG, "Frick", 1615, "5070", "", 4163, 0, 0)); // LTZ: 4163, GEM 0
		wgemeinden.put(1616, new WGemeindeImpl(1616, Module.AG, "Gansingen", 1616, "5272", "", 4164, 0, 0)); // LTZ: 4164, GEM 0
		wgemeinden.put(1617, new WGemeindeImpl(1617, Module.AG, "Gipf-Oberfrick", 1617, "5073", "", 4165, 0, 0)); // LTZ: 4165, GEM 0
		wgemeinden.put(1618, new WGemeindeImpl(1618, Module.AG, "Herznach", 1618, "5027", "", 4166, 0, 0)); // LTZ: 4166, GEM 0
		wgemeinden.put(1619, new WGemeindeImpl(1619, Module.AG, "Hornussen", 1619, "5075", "", 4167, 0, 0)); // LTZ: 4167, GEM 0
		wgemeinden.put(1620, new WGemeindeImpl(1620, Module.AG, "Kaisten (Ittenthal)", 1620, "5083", "", 4168, 0, 0)); // LTZ: 4168, GEM 0
		wgemeinden.put(1621, new WGemeindeImpl(1621, Module.AG, "Kaisten", 1621, "5082", "", 4169, 0, 0)); // LTZ: 4169, GEM 0
		wgemeinden.put(1622, new WGemeindeImpl(1622, Module.AG, "Laufenburg", 1622, "5080", "", 4170, 0, 0)); // LTZ: 4170, GEM 0
		wgemeinden.put(1623, new WGemeindeImpl(1623, Module.AG, "Mettauertal", 1623, "5274", "", 4184, 0, 0)); // LTZ: 4184, GEM 0
		wgemeinden.put(1624, new WGemeindeImpl(1624, Module.AG, "Münchwilen", 1624, "4333", "", 4172, 0, 0)); // LTZ: 4172, GEM 0
		wgemeinden.put(1625, new WGemeindeImpl(1625, Module.AG, "Oberhof", 1625, "5062", "", 4173, 0, 0)); // LTZ: 4173, GEM 0
		wgemeinden.put(1627, new WGemeindeImpl(1627, Module.AG, "Oeschgen", 1627, "5072", "", 4175, 0, 0)); // LTZ: 4175, GEM 0
		wgemeinden.put(1628, new WGemeindeImpl(1628, Module.AG, "Schwaderloch", 1628, "5326", "", 4176, 0, 0)); // LTZ: 4176, GEM 0
		wgemeinden.put(1629, new WGemeindeImpl(1629, Module.AG, "Sisseln", 1629, "4334", "", 4177, 0, 0)); // LTZ: 4177, GEM 0
		wgemeinden.put(1630, new WGemeindeImpl(1630, Module.AG, "Laufenburg (Sulz)", 1630, "5085", "", 4178, 0, 0)); // LTZ: 4178, GEM 0
		wgemeinden.put(1631, new WGemeindeImpl(1631, Module.AG, "Ueken", 1631, "5028", "", 4179, 0, 0)); // LTZ: 4179, GEM 0
		wgemeinden.put(1633, new WGemeindeImpl(1633, Module.AG, "Wittnau", 1633, "5064", "", 4181, 0, 0)); // LTZ: 4181, GEM 0
		wgemeinden.put(1634, new WGemeindeImpl(1634, Module.AG, "Wölflinswil", 1634, "5063", "", 4182, 0, 0)); // LTZ: 4182, GEM 0
		wgemeinden.put(1635, new WGemeindeImpl(1635, Module.AG, "Zeihen", 1635, "5079", "", 4183, 0, 0)); // LTZ: 4183, GEM 0
		wgemeinden.put(1636, new WGemeindeImpl(1636, Module.AG, "Ammerswil", 1636, "5600", "", 4191, 0, 0)); // LTZ: 4191, GEM 0
		wgemeinden.put(1637, new WGemeindeImpl(1637, Module.AG, "Boniswil", 1637, "5706", "", 4192, 0, 0)); // LTZ: 4192, GEM 0
		wgemeinden.put(1638, new WGemeindeImpl(1638, Module.AG, "Brunegg", 1638, "5505", "", 4193, 0, 0)); // LTZ: 4193, GEM 0
		wgemeinden.put(1639, new WGemeindeImpl(1639, Module.AG, "Dintikon", 1639, "5606", "", 4194, 0, 0)); // LTZ: 4194, GEM 0
		wgemeinden.put(1640, new WGemeindeImpl(1640, Module.AG, "Egliswil", 1640, "5704", "", 4195, 0, 0)); // LTZ: 4195, GEM 0
		wgemeinden.put(1641, new WGemeindeImpl(1641, Module.AG, "Fahrwangen", 1641, "5615", "", 4196, 0, 0)); // LTZ: 4196, GEM 0
		wgemeinden.put(1642, new WGemeindeImpl(1642, Module.AG, "Hallwil", 1642, "5705", "", 4197, 0, 0)); // LTZ: 4197, GEM 0
		wgemeinden.put(1643, new WGemeindeImpl(1643, Module.AG, "Hendschiken", 1643, "5604", "", 4198, 0, 0)); // LTZ: 4198, GEM 0
		wgemeinden.put(1644, new WGemeindeImpl(1644, Module.AG, "Holderbank", 1644, "5113", "", 4199, 0, 0)); // LTZ: 4199, GEM 0
		wgemeinden.put(1645, new WGemeindeImpl(1645, Module.AG, "Hunzenschwil", 1645, "5502", "", 4200, 0, 0)); // LTZ: 4200, GEM 0
		wgemeinden.put(1646, new WGemeindeImpl(1646, Module.AG, "Lenzburg", 1646, "5600", "", 4201, 0, 0)); // LTZ: 4201, GEM 0
		wgemeinden.put(1647, new WGemeindeImpl(1647, Module.AG, "Meisterschwanden", 1647, "5616", "", 4202, 0, 0)); // LTZ: 4202, GEM 0
		wgemeinden.put(1648, new WGemeindeImpl(1648, Module.AG, "Möriken-Wildegg", 1648, "5103", "", 4203, 0, 0)); // LTZ: 4203, GEM 0
		wgemeinden.put(1649, new WGemeindeImpl(1649, Module.AG, "Niederlenz", 1649, "5702", "", 4204, 0, 0)); // LTZ: 4204, GEM 0
		wgemeinden.put(1650, new WGemeindeImpl(1650, Module.AG, "Othmarsingen", 1650, "5504", "", 4205, 0, 0)); // LTZ: 4205, GEM 0
		wgemeinden.put(1651, new WGemeindeImpl(1651, Module.AG, "Rupperswil", 1651, "5102", "", 4206, 0, 0)); // LTZ: 4206, GEM 0
		wgemeinden.put(1652, new WGemeindeImpl(1652, Module.AG, "Schafisheim", 1652, "5503", "", 4207, 0, 0)); // LTZ: 4207, GEM 0
		wgemeinden.put(1653, new WGemeindeImpl(1653, Module.AG, "Seengen", 1653, "5707", "", 4208, 0, 0)); // LTZ: 4208, GEM 0
		wgemeinden.put(1654, new WGemeindeImpl(1654, Module.AG, "Seon", 1654, "5703", "", 4209, 0, 0)); // LTZ: 4209, GEM 0
		wgemeinden.put(1655, new WGemeindeImpl(1655, Module.AG, "Staufen", 1655, "5603", "", 4210, 0, 0)); // LTZ: 4210, GEM 0
		wgemeinden.put(1656, new WGemeindeImpl(1656, Module.AG, "Abtwil", 1656, "5646", "", 4221, 0, 0)); // LTZ: 4221, GEM 0
		wgemeinden.put(1657, new WGemeindeImpl(1657, Module.AG, "Aristau", 1657, "5628", "", 4222, 0, 0)); // LTZ: 4222, GEM 0
		wgemeinden.put(1658, new WGemeindeImpl(1658, Module.AG, "Auw", 1658, "5644", "", 4223, 0, 0)); // LTZ: 4223, GEM 0
		wgemeinden.put(1659, new WGemeindeImpl(1659, Module.AG, "Beinwil (Freiamt)", 1659, "5637", "", 4224, 0, 0)); // LTZ: 4224, GEM 0
		wgemeinden.put(1661, new WGemeindeImpl(1661, Module.AG, "Besenbüren", 1661, "5627", "", 4226, 0, 0)); // LTZ: 4226, GEM 0
		wgemeinden.put(1662, new WGemeindeImpl(1662, Module.AG, "Bettwil", 1662, "5618", "", 4227, 0, 0)); // LTZ: 4227, GEM 0
		wgemeinden.put(1663, new WGemeindeImpl(1663, Module.AG, "Boswil", 1663, "5623", "", 4228, 0, 0)); // LTZ: 4228, GEM 0
		wgemeinden.put(1664, new WGemeindeImpl(1664, Module.AG, "Bünzen", 1664, "5624", "", 4229, 0, 0)); // LTZ: 4229, GEM 0
		wgemeinden.put(1665, new WGemeindeImpl(1665, Module.AG, "Buttwil", 1665, "5632", "", 4230, 0, 0)); // LTZ: 4230, GEM 0
		wgemeinden.put(1666, new WGemeindeImpl(1666, Module.AG, "Dietwil", 1666, "6042", "", 4231, 0, 0)); // LTZ: 4231, GEM 0
		wgemeinden.put(1667, new WGemeindeImpl(1667, Module.AG, "Geltwil", 1667, "5637", "", 4232, 0, 0)); // LTZ: 4232, GEM 0
		wgemeinden.put(1668, new WGemeindeImpl(1668, Module.AG, "Kallern", 1668, "5625", "", 4233, 0, 0)); // LTZ: 4233, GEM 0
		wgemeinden.put(1669, new WGemeindeImpl(1669, Module.AG, "Merenschwand", 1669, "5634", "", 4234, 0, 0)); // LTZ: 4234, GEM 0
		wgemeinden.put(1670, new WGemeindeImpl(1670, Module.AG, "Mühlau", 1670, "5642", "", 4235, 0, 0)); // LTZ: 4235, GEM 0
		wgemeinden.put(1671, new WGemeindeImpl(1671, Module.AG, "Muri", 1671, "5630", "", 4236, 0, 0)); // LTZ: 4236, GEM 0
		wgemeinden.put(1672, new WGemeindeImpl(1672, Module.AG, "Oberrüti", 1672, "5647", "", 4237, 0, 0)); // LTZ: 4237, GEM 0
		wgemeinden.put(1673, new WGemeindeImpl(1673, Module.AG, "Rottenschwil", 1673, "8919", "", 4238, 0, 0)); // LTZ: 4238, GEM 0
		wgemeinden.put(1674, new WGemeindeImpl(1674, Module.AG, "Sins", 1674, "5643", "", 4239, 0, 0)); // LTZ: 4239, GEM 0
		wgemeinden.put(1675, new WGemeindeImpl(1675, Module.AG, "Waltenschwil", 1675, "5622", "", 4240, 0, 0)); // LTZ: 4240, GEM 0
		wgemeinden.put(1676, new WGemeindeImpl(1676, Module.AG, "Hellikon", 1676, "4316", "", 4251, 0, 0)); // LTZ: 4251, GEM 0
		wgemeinden.put(1677, new WGemeindeImpl(1677, Module.AG, "Kaiseraugst", 1677, "4303", "", 4252, 0, 0)); // LTZ: 4252, GEM 0
		wgemeinden.put(1678, new WGemeindeImpl(1678, Module.AG, "Magden", 1678, "4312", "", 4253, 0, 0)); // LTZ: 4253, GEM 0
		wgemeinden.put(1679, new WGemeindeImpl(1679, Module.AG, "Möhlin", 1679, "4313", "", 4254, 0, 0)); // LTZ: 4254, GEM 0
		wgemeinden.put(1680, new WGemeindeImpl(1680, Module.AG, "Mumpf", 1680, "4322", "", 4255, 0, 0)); // LTZ: 4255, GEM 0
		wgemeinden.put(1681, new WGemeindeImpl(1681, Module.AG, "Obermumpf", 1681, "4324", "", 4256, 0, 0)); // LTZ: 4256, GEM 0
		wgemeinden.put(1682, new WGemeindeImpl(1682, Module.AG, "Olsberg", 1682, "4305", "", 4257, 0, 0)); // LTZ: 4257, GEM 0
		wgemeinden.put(1683, new WGemeindeImpl(1683, Module.AG, "Rheinfelden", 1683, "4310", "", 4258, 0, 0)); // LTZ: 4258, GEM 0
		wgemeinden.put(1684, new WGemeindeImpl(1684, Module.AG, "Schupfart", 1684, "4325", "", 4259, 0, 0)); // LTZ: 4259, GEM 0
		wgemeinden.put(1685, new WGemeindeImpl(1685, Module.AG, "Stein", 1685, "4332", "", 4260, 0, 0)); // LTZ: 4260, GEM 0
		wgemeinden.put(1686, new WGemeindeImpl(1686, Module.AG, "Wallbach", 1686, "4323", "", 4261, 0, 0)); // LTZ: 4261, GEM 0
		wgemeinden.put(1687, new WGemeindeImpl(1687, Module.AG, "Wegenstetten", 1687, "4317", "", 4262, 0, 0)); // LTZ: 4262, GEM 0
		wgemeinden.put(1688, new WGemeindeImpl(1688, Module.AG, "Zeiningen", 1688, "4314", "", 4263, 0, 0)); // LTZ: 4263, GEM 0
		wgemeinden.put(1689, new WGemeindeImpl(1689, Module.AG, "Zuzgen", 1689, "4315", "", 4264, 0, 0)); // LTZ: 4264, GEM 0
		wgemeinden.put(1690, new WGemeindeImpl(1690, Module.AG, "Aarburg", 1690, "4663", "", 4271, 0, 0)); // LTZ: 4271, GEM 0
		wgemeinden.put(1691, new WGemeindeImpl(1691, Module.AG, "Attelwil", 1691, "5056", "", 4272, 0, 0)); // LTZ: 4272, GEM 0
		wgemeinden.put(1692, new WGemeindeImpl(1692, Module.AG, "Bottenwil", 1692, "4814", "", 4273, 0, 0)); // LTZ: 4273, GEM 0
		wgemeinden.put(1693, new WGemeindeImpl(1693, Module.AG, "Brittnau", 1693, "4805", "", 4274, 0, 0)); // LTZ: 4274, GEM 0
		wgemeinden.put(1694, new WGemeindeImpl(1694, Module.AG, "Kirchleerau", 1694, "5054", "", 4275, 0, 0)); // LTZ: 4275, GEM 0
		wgemeinden.put(1695, new WGemeindeImpl(1695, Module.AG, "Kölliken", 1695, "5742", "", 4276, 0, 0)); // LTZ: 4276, GEM 0
		wgemeinden.put(1696, new WGemeindeImpl(1696, Module.AG, "Moosleerau", 1696, "5054", "", 4277, 0, 0)); // LTZ: 4277, GEM 0
		wgemeinden.put(1697, new WGemeindeImpl(1697, Module.AG, "Murgenthal", 1697, "4853", "", 4279, 0, 0)); // LTZ: 4279, GEM 0
		wgemeinden.put(1698, new WGemeindeImpl(1698, Module.AG, "Oftringen", 1698, "4665", "", 4280, 0, 0)); // LTZ: 4280, GEM 0
		wgemeinden.put(1699, new WGemeindeImpl(1699, Module.AG, "Reitnau", 1699, "5057", "", 4281, 0, 0)); // LTZ: 4281, GEM 0
		wgemeinden.put(1700, new WGemeindeImpl(1700, Module.AG, "Rothrist", 1700, "4852", "", 4282, 0, 0)); // LTZ: 4282, GEM 0
		wgemeinden.put(1701, new WGemeindeImpl(1701, Module.AG, "Safenwil", 1701, "5745", "", 4283, 0, 0)); // LTZ: 4283, GEM 0
		wgemeinden.put(1702, new WGemeindeImpl(1702, Module.AG, "Staffelbach", 1702, "5053", "", 4284, 0, 0)); // LTZ: 4284, GEM 0
		wgemeinden.put(1703, new WGemeindeImpl(1703, Module.AG, "Strengelbach", 1703, "4802", "", 4285, 0, 0)); // LTZ: 4285, GEM 0
		wgemeinden.put(1704, new WGemeindeImpl(1704, Module.AG, "Uerkheim", 1704, "4813", "", 4286, 0, 0)); // LTZ: 4286, GEM 0
		wgemeinden.put(1705, new WGemeindeImpl(1705, Module.AG, "Vordemwald", 1705, "4803", "", 4287, 0, 0)); // LTZ: 4287, GEM 0
		wgemeinden.put(1706, new WGemeindeImpl(1706, Module.AG, "Wiliberg", 1706, "5058", "", 4288, 0, 0)); // LTZ: 4288, GEM 0
		wgemeinden.put(1707, new WGemeindeImpl(1707, Module.AG, "Zofingen", 1707, "4800", "", 4289, 0, 0)); // LTZ: 4289, GEM 0
		wgemeinden.put(1708, new WGemeindeImpl(1708, Module.AG, "Baldingen", 1708, "5333", "", 4301, 0, 0)); // LTZ: 4301, GEM 0
		wgemeinden.put(1709, new WGemeindeImpl(1709, Module.AG, "Böbikon", 1709, "5334", "", 4302, 0, 0)); // LTZ: 4302, GEM 0
		wgemeinden.put(1710, new WGemeindeImpl(1710, Module.AG, "Böttstein", 1710, "5315", "", 4303, 0, 0)); // LTZ: 4303, GEM 0
		wgemeinden.put(1711, new WGemeindeImpl(1711, Module.AG, "Döttingen", 1711, "5312", "", 4304, 0, 0)); // LTZ: 4304, GEM 0
		wgemeinden.put(1712, new WGemeindeImpl(1712, Module.AG, "Endingen", 1712, "5304", "", 4305, 0, 0)); // LTZ: 4305, GEM 0
		wgemeinden.put(1713, new WGemeindeImpl(1713, Module.AG, "Fisibach", 1713, "5467", "", 4306, 0, 0)); // LTZ: 4306, GEM 0
		wgemeinden.put(1714, new WGemeindeImpl(1714, Module.AG, "Full-Reuenthal", 1714, "5324", "", 4307, 0, 0)); // LTZ: 4307, GEM 0
		wgemeinden.put(1715, new WGemeindeImpl(1715, Module.AG, "Kaiserstuhl", 1715, "5466", "", 4308, 0, 0)); // LTZ: 4308, GEM 0
		wgemeinden.put(1716, new WGemeindeImpl(1716, Module.AG, "Klingnau", 1716, "5313", "", 4309, 0, 0)); // LTZ: 4309, GEM 0
		wgemeinden.put(1717, new WGemeindeImpl(1717, Module.AG, "Koblenz", 1717, "5322", "", 4310, 0, 0)); // LTZ: 4310, GEM 0
		wgemeinden.put(1718, new WGemeindeImpl(1718, Module.AG, "Leibstadt", 1718, "5325", "", 4311, 0, 0)); // LTZ: 4311, GEM 0
		wgemeinden.put(1719, new WGemeindeImpl(1719, Module.AG, "Lengnau", 1719, "5304", "", 4312, 0, 0)); // LTZ: 4312, GEM 0
		wgemeinden.put(1720, new WGemeindeImpl(1720, Module.AG, "Leuggern", 1720, "5316", "", 4313, 0, 0)); // LTZ: 4313, GEM 0
		wgemeinden.put(1721, new WGemeindeImpl(1721, Module.AG, "Mellikon", 1721, "5465", "", 4314, 0, 0)); // LTZ: 4314, GEM 0
		wgemeinden.put(1722, new WGemeindeImpl(1722, Module.AG, "Rekingen", 1722, "5332", "", 4315, 0, 0)); // LTZ: 4315, GEM 0
		wgemeinden.put(1723, new WGemeindeImpl(1723, Module.AG, "Rietheim", 1723, "5323", "", 4316, 0, 0)); // LTZ: 4316, GEM 0
		wgemeinden.put(1724, new WGemeindeImpl(1724, Module.AG, "Rümikon", 1724, "5464", "", 4317, 0, 0)); // LTZ: 4317, GEM 0
		wgemeinden.put(1725, new WGemeindeImpl(1725, Module.AG, "Schneisingen", 1725, "5425", "", 4318, 0, 0)); // LTZ: 4318, GEM 0
		wgemeinden.put(1726, new WGemeindeImpl(1726, Module.AG, "Siglistorf", 1726, "5462", "", 4319, 0, 0)); // LTZ: 4319, GEM 0
		wgemeinden.put(1727, new WGemeindeImpl(1727, Module.AG, "Tegerfelden", 1727, "5304", "", 4320, 0, 0)); // LTZ: 4320, GEM 0
		wgemeinden.put(1729, new WGemeindeImpl(1729, Module.AG, "Wislikofen", 1729, "5463", "", 4322, 0, 0)); // LTZ: 4322, GEM 0
		wgemeinden.put(1730, new WGemeindeImpl(1730, Module.AG, "Bad Zurzach", 1730, "5330", "", 4323, 0, 0)); // LTZ: 4323, GEM 0
		wgemeinden.put(3324, new WGemeindeImpl(3324, Module.AG, "Aarau (Rohr)", 3324, "5001", "", 4001, 0, 0)); // LTZ: 4001, GEM 0
		wgemeinden.put(3325, new WGemeindeImpl(3325, Module.AG, "Boswil (Muri)", 3325, "5623", "", 4228, 0, 0)); // LTZ: 4228, GEM 0
		wgemeinden.put(3326, new WGemeindeImpl(3326, Module.AG, "Brugg (Rein)", 3326, "5200", "", 4095, 0, 0)); // LTZ: 4095, GEM 0
		wgemeinden.put(3327, new WGemeindeImpl(3327, Module.AG, "Kallern (Sarmenstorf)", 3327, "5625", "", 4233, 0, 0)); // LTZ: 4233, GEM 0
		wgemeinden.put(3328, new WGemeindeImpl(3328, Module.AG, "Leuggern (Kobkenz)", 3328, "5316", "", 4313, 0, 0)); // LTZ: 4313, GEM 0
		wgemeinden.put(3329, new WGemeindeImpl(3329, Module.AG, "Leuggern (Klingnau)", 3329, "5316", "", 4313, 0, 0)); // LTZ: 4313, GEM 0
		wgemeinden.put(3330, new WGemeindeImpl(3330, Module.AG, "Mettauertal (Mandach)", 3330, "5274", "", 4184, 0, 0)); // LTZ: 4184, GEM 0
		wgemeinden.put(3331, new WGemeindeImpl(3331, Module.AG, "Mettauertal (Baden-Brugg)", 3331, "5274", "", 4184, 0, 0)); // LTZ: 4184, GEM 0
		wgemeinden.put(3332, new WGemeindeImpl(3332, Module.AG, "Oftringen (Zofingen)", 3332, "4665", "", 4280, 0, 0)); // LTZ: 4280, GEM 0
		wgemeinden.put(3333, new WGemeindeImpl(3333, Module.AG, "Uerkheim (Zofingen)", 3333, "4813", "", 4286, 0, 0)); // LTZ: 4286, GEM 0
		wgemeinden.put(3334, new WGemeindeImpl(3334, Module.AG, "Untersiggenthal (Rein)", 3334, "5417", "", 4044, 0, 0)); // LTZ: 4044, GEM 0
		wgemeinden.put(3335, new WGemeindeImpl(3335, Module.AG, "Villmergen (Ammerswil)", 3335, "5612", "", 4080, 0, 0)); // LTZ: 4080, GEM 0
		wgemeinden.put(3336, new WGemeindeImpl(3336, Module.AG, "Beinwil am See", 3336, "5712", "", 4131, 0, 0)); // LTZ: 4131, GEM 0
		wgemeinden.put(3354, new WGemeindeImpl(3354, Module.AG, "Böttstein (ref. Böttstein)", 3354, "5315", "", 4303, 0, 0)); // LTZ: 4303, GEM 0
		wgemeinden.put(3355, new WGemeindeImpl(3355, Module.AG, "Bözberg (Zeihen)", 3355, "5225", "", 4124, 0, 0)); // LTZ: 4124, GEM 0
	}
	@Override
	public IWGemeinde getWGemeinde(int id) {
		return wgemeinden.get(id);
	}
	@Override
	public List<IWGemeinde> getWGemeinden(int vgemeindeId) {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>();
		for (IWGemeinde wgmd : wgemeinden.values()) {
			if (wgmd.getVGemeindeId() == vgemeindeId) {
				retval.add(wgmd);
			}
		}
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
	@Override
	public List<IWGemeinde> getWGemeinden() {
		ArrayList<IWGemeinde> retval = new ArrayList<IWGemeinde>(wgemeinden.values());
		Collections.sort(retval, new WGemeindeComparator());
		return retval;
	}
}
