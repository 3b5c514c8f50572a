/*
 * Holds a fixed set of reference color palettes and small LCh helpers that convert, compare and
 * reshape colors without changing the colors they are given. The palette list is built once, by
 * converting hand-entered Lab values to LCh, and every lookup after that reads the same shared,
 * read-only list. A palette request goes from createPalette to getClosestGoldenPalette, which
 * scores every reference palette with minDeltaE against the input color. The winning palette and
 * the color then go to createCustomPalette. The other functions convert LCh back to Lab, subtract
 * colors component by component, or replace one component through a function the caller supplies.
 */
package de.dalvatix.material.color.util

import de.dalvatix.material.color.GoldenPalette
import de.dalvatix.material.color.colorspaces.LabColor
import de.dalvatix.material.color.colorspaces.LchColor
import kotlin.math.cos
import kotlin.math.sin

// Reference palettes, given in Lab and converted to LCh.
public val goldenPalettes: List<GoldenPalette> = listOf(
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 94.67497003305085,
                a = 7.266715066863771,
                b = 1.000743882272359,
            ).toLchColor(),
            LabColor(
                lightness = 86.7897416761699,
                a = 18.370736761658012,
                b = 4.23637133971424,
            ).toLchColor(),
            LabColor(
                lightness = 72.0939162832561,
                a = 31.7948058298117,
                b = 13.2972443996896,
            ).toLchColor(),
            LabColor(
                lightness = 61.79353370051851,
                a = 44.129498163764545,
                b = 20.721477326799608,
            ).toLchColor(),
            LabColor(
                lightness = 57.194195398949574,
                a = 59.6450006197361,
                b = 34.999830012940194,
            ).toLchColor(),
            LabColor(
                lightness = 55.603951071861374,
                a = 66.01287384845483,
                b = 47.67169313982772,
            ).toLchColor(),
            LabColor(
                lightness = 51.66348502954747,
                a = 64.7487785020625,
                b = 43.244876694855286,
            ).toLchColor(),
            LabColor(
                lightness = 47.09455666350969,
                a = 62.29836039074277,
                b = 40.67775424698388,
            ).toLchColor(),
            LabColor(
                lightness = 43.77122063388739,
                a = 60.28633509183384,
                b = 40.31444686692952,
            ).toLchColor(),
            LabColor(
                lightness = 39.555187078007386,
                a = 58.703681355389975,
                b = 41.66495027798629,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 92.68053776327665,
                a = 9.515385232804263,
                b = -0.8994072969754852,
            ).toLchColor(),
            LabColor(
                lightness = 81.86756643628922,
                a = 25.05688089723257,
                b = -1.9475235115390621,
            ).toLchColor(),
            LabColor(
                lightness = 70.90987389545768,
                a = 42.21705257720526,
                b = -1.095154624057959,
            ).toLchColor(),
            LabColor(
                lightness = 61.08140805216186,
                a = 58.871233307587204,
                b = 2.1008764804626434,
            ).toLchColor(),
            LabColor(
                lightness = 54.97970219986448,
                a = 68.56530938366889,
                b = 7.327430728560569,
            ).toLchColor(),
            LabColor(
                lightness = 50.872250340749176,
                a = 74.60459195925529,
                b = 15.353576256896073,
            ).toLchColor(),
            LabColor(
                lightness = 47.27738650144558,
                a = 70.77855776427805,
                b = 11.70434273264508,
            ).toLchColor(),
            LabColor(
                lightness = 42.58424189486517,
                a = 65.5411953138309,
                b = 7.595596439803797,
            ).toLchColor(),
            LabColor(
                lightness = 37.977492407254836,
                a = 60.74362621842075,
                b = 2.9847124951453474,
            ).toLchColor(),
            LabColor(
                lightness = 29.699290034849604,
                a = 51.90485023721311,
                b = -4.830186634107636,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 92.4362655169016,
                a = 7.542927467702299,
                b = -6.039842848605881,
            ).toLchColor(),
            LabColor(
                lightness = 81.07399776904751,
                a = 19.563870217805036,
                b = -15.719625491986044,
            ).toLchColor(),
            LabColor(
                lightness = 68.71394717711831,
                a = 33.79992812490556,
                b = -26.49539972339321,
            ).toLchColor(),
            LabColor(
                lightness = 56.596161226236305,
                a = 47.5856631835152,
                b = -36.480816605410915,
            ).toLchColor(),
            LabColor(
                lightness = 48.002791217624434,
                a = 57.30866443934879,
                b = -43.2561127152548,
            ).toLchColor(),
            LabColor(
                lightness = 40.66211534692161,
                a = 64.01910773818436,
                b = -48.05930162591041,
            ).toLchColor(),
            LabColor(
                lightness = 37.690702208992185,
                a = 61.13762767732481,
                b = -49.384803274243026,
            ).toLchColor(),
            LabColor(
                lightness = 33.56291870731981,
                a = 57.637381239254104,
                b = -51.39557249855828,
            ).toLchColor(),
            LabColor(
                lightness = 29.865391314234515,
                a = 54.29737439901333,
                b = -52.6601973712463,
            ).toLchColor(),
            LabColor(
                lightness = 23.16724235420436,
                a = 48.51764437280498,
                b = -55.16267949015293,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 92.49103426017201,
                a = 4.712320025752947,
                b = -6.532868071709763,
            ).toLchColor(),
            LabColor(
                lightness = 81.24668319505597,
                a = 11.50642734909485,
                b = -16.666600637245367,
            ).toLchColor(),
            LabColor(
                lightness = 68.61488216554629,
                a = 20.395329051982824,
                b = -28.522018851715416,
            ).toLchColor(),
            LabColor(
                lightness = 55.60369793053023,
                a = 30.933537768905005,
                b = -41.16439122358484,
            ).toLchColor(),
            LabColor(
                lightness = 45.834566190969426,
                a = 39.28806272235674,
                b = -50.523322052772635,
            ).toLchColor(),
            LabColor(
                lightness = 36.608620229358664,
                a = 47.29686002828143,
                b = -59.111766586186846,
            ).toLchColor(),
            LabColor(
                lightness = 34.189791237562616,
                a = 46.60426065139123,
                b = -59.53961627676729,
            ).toLchColor(),
            LabColor(
                lightness = 30.52713367338361,
                a = 46.01498224754519,
                b = -60.19975052509064,
            ).toLchColor(),
            LabColor(
                lightness = 27.44585524877222,
                a = 44.96180431854785,
                b = -60.46395810756433,
            ).toLchColor(),
            LabColor(
                lightness = 21.98627670328218,
                a = 44.29296076245473,
                b = -60.93653655172098,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 92.86314411983918,
                a = 1.5318147061061937,
                b = -6.025243528950552,
            ).toLchColor(),
            LabColor(
                lightness = 81.8348073705298,
                a = 4.460934955458907,
                b = -15.873561009736136,
            ).toLchColor(),
            LabColor(
                lightness = 69.7796913795672,
                a = 7.9043652558912765,
                b = -26.3170846346932,
            ).toLchColor(),
            LabColor(
                lightness = 57.48786519938736,
                a = 12.681019504822533,
                b = -37.23202012914528,
            ).toLchColor(),
            LabColor(
                lightness = 47.74592578811101,
                a = 18.520799302452374,
                b = -46.47540679000397,
            ).toLchColor(),
            LabColor(
                lightness = 38.334403614455404,
                a = 25.57700668170812,
                b = -55.28224153299287,
            ).toLchColor(),
            LabColor(
                lightness = 35.15116453901552,
                a = 26.231812080381168,
                b = -54.53700978785404,
            ).toLchColor(),
            LabColor(
                lightness = 31.080429988007957,
                a = 27.07394930110124,
                b = -53.97505274579958,
            ).toLchColor(),
            LabColor(
                lightness = 27.026672080454922,
                a = 28.165266427558983,
                b = -53.28987325482218,
            ).toLchColor(),
            LabColor(
                lightness = 19.751201587921678,
                a = 30.60784576895101,
                b = -52.13866519297474,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 94.70682457348717,
                a = -2.835484735987326,
                b = -6.978044694792707,
            ).toLchColor(),
            LabColor(
                lightness = 86.8839842970016,
                a = -5.16908728759552,
                b = -17.88561192754956,
            ).toLchColor(),
            LabColor(
                lightness = 79.0451532401558,
                a = -6.817753527015746,
                b = -28.968537490432176,
            ).toLchColor(),
            LabColor(
                lightness = 71.15083697242613,
                a = -5.994763756850707,
                b = -39.72549451158927,
            ).toLchColor(),
            LabColor(
                lightness = 65.48106058907833,
                a = -2.735745792537936,
                b = -48.15471238926561,
            ).toLchColor(),
            LabColor(
                lightness = 60.43009440850862,
                a = 2.079928897321559,
                b = -55.10935847069616,
            ).toLchColor(),
            LabColor(
                lightness = 55.62267676922188,
                a = 4.998684384486918,
                b = -55.02164729429915,
            ).toLchColor(),
            LabColor(
                lightness = 49.27006645904875,
                a = 8.470398370314381,
                b = -54.494796838457546,
            ).toLchColor(),
            LabColor(
                lightness = 43.16828856394358,
                a = 11.968483076143844,
                b = -53.972567377977974,
            ).toLchColor(),
            LabColor(
                lightness = 32.17757793894193,
                a = 18.96054990229354,
                b = -53.45146365049088,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 95.35713467762652,
                a = -4.797149155388203,
                b = -6.550002550504308,
            ).toLchColor(),
            LabColor(
                lightness = 88.27942649540043,
                a = -10.836006614583892,
                b = -16.359361821940375,
            ).toLchColor(),
            LabColor(
                lightness = 81.10009044900976,
                a = -15.323054522981716,
                b = -26.419121191320947,
            ).toLchColor(),
            LabColor(
                lightness = 74.44713958259777,
                a = -16.664432625362547,
                b = -35.19702686900037,
            ).toLchColor(),
            LabColor(
                lightness = 69.87836465637318,
                a = -14.291515332054693,
                b = -41.827430329755174,
            ).toLchColor(),
            LabColor(
                lightness = 65.68851259178913,
                a = -9.612635721963692,
                b = -47.34091616039191,
            ).toLchColor(),
            LabColor(
                lightness = 60.88357994308973,
                a = -7.252819027184943,
                b = -46.67753731595634,
            ).toLchColor(),
            LabColor(
                lightness = 54.26166495426166,
                a = -3.8141836897908066,
                b = -45.97939475762498,
            ).toLchColor(),
            LabColor(
                lightness = 48.10661895072673,
                a = -1.378998784464347,
                b = -44.34466750206778,
            ).toLchColor(),
            LabColor(
                lightness = 36.34401147057282,
                a = 5.067812404713545,
                b = -43.11786257561915,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 95.69295154599753,
                a = -6.898716127301141,
                b = -3.994284229654421,
            ).toLchColor(),
            LabColor(
                lightness = 89.52842524059004,
                a = -16.412398289601725,
                b = -9.260466069266693,
            ).toLchColor(),
            LabColor(
                lightness = 83.32031214655748,
                a = -24.83036840728098,
                b = -14.568673583304603,
            ).toLchColor(),
            LabColor(
                lightness = 77.35338313752958,
                a = -30.201708572215104,
                b = -18.92358284721101,
            ).toLchColor(),
            LabColor(
                lightness = 73.45322093857781,
                a = -31.88590390189383,
                b = -21.130459992513686,
            ).toLchColor(),
            LabColor(
                lightness = 69.97638465064783,
                a = -30.679850324547953,
                b = -23.186685661136707,
            ).toLchColor(),
            LabColor(
                lightness = 64.44491716553777,
                a = -29.08337434584457,
                b = -21.154935769156214,
            ).toLchColor(),
            LabColor(
                lightness = 56.99816432961103,
                a = -27.31081477279451,
                b = -17.86988815767443,
            ).toLchColor(),
            LabColor(
                lightness = 49.75464182255671,
                a = -25.335383503694242,
                b = -15.024722591662787,
            ).toLchColor(),
            LabColor(
                lightness = 36.52725894264432,
                a = -22.129641744194515,
                b = -9.176159146894303,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 94.18453941589918,
                a = -6.08351703428972,
                b = -1.5488916051161983,
            ).toLchColor(),
            LabColor(
                lightness = 85.68177077414457,
                a = -15.333179440298606,
                b = -2.8519825761476048,
            ).toLchColor(),
            LabColor(
                lightness = 76.85067847190405,
                a = -24.844059173189713,
                b = -3.8750785132192656,
            ).toLchColor(),
            LabColor(
                lightness = 68.02762242570138,
                a = -32.566861154120716,
                b = -4.015231084407134,
            ).toLchColor(),
            LabColor(
                lightness = 61.667257304525464,
                a = -36.06752603289354,
                b = -3.4734046401753815,
            ).toLchColor(),
            LabColor(
                lightness = 55.67310397390196,
                a = -36.66069960626328,
                b = -2.125617915169653,
            ).toLchColor(),
            LabColor(
                lightness = 51.059149495197715,
                a = -34.65019160301408,
                b = -1.3910484300432513,
            ).toLchColor(),
            LabColor(
                lightness = 45.269081019218405,
                a = -32.13244775422941,
                b = -0.4526371852697775,
            ).toLchColor(),
            LabColor(
                lightness = 39.36899076059384,
                a = -29.25264468583161,
                b = -0.03562564673170732,
            ).toLchColor(),
            LabColor(
                lightness = 28.58363043701477,
                a = -24.585465516136413,
                b = 1.8037402162492389,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 95.30530183565223,
                a = -6.430415645739263,
                b = 4.292950594459599,
            ).toLchColor(),
            LabColor(
                lightness = 88.49014579152143,
                a = -15.23147744952702,
                b = 10.848261177683138,
            ).toLchColor(),
            LabColor(
                lightness = 81.22616870575376,
                a = -24.993886168551583,
                b = 18.144696803330884,
            ).toLchColor(),
            LabColor(
                lightness = 74.30361721558802,
                a = -35.56088696067356,
                b = 26.781515251907727,
            ).toLchColor(),
            LabColor(
                lightness = 69.0430995277442,
                a = -42.61556126595995,
                b = 33.17109563126665,
            ).toLchColor(),
            LabColor(
                lightness = 63.977421814072926,
                a = -48.54292673319982,
                b = 39.73241526342939,
            ).toLchColor(),
            LabColor(
                lightness = 58.777960853461366,
                a = -46.1153692478013,
                b = 37.838910745225576,
            ).toLchColor(),
            LabColor(
                lightness = 52.41108688974904,
                a = -43.21761792485762,
                b = 35.62250659009424,
            ).toLchColor(),
            LabColor(
                lightness = 46.2813873076426,
                a = -40.25816227675361,
                b = 33.32343229338761,
            ).toLchColor(),
            LabColor(
                lightness = 34.685655305814514,
                a = -34.75343878510312,
                b = 28.866739034359767,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 96.70518169355954,
                a = -4.929987845095463,
                b = 6.397084523168894,
            ).toLchColor(),
            LabColor(
                lightness = 91.66416061199438,
                a = -12.057032041945693,
                b = 16.054604579275143,
            ).toLchColor(),
            LabColor(
                lightness = 86.2244395865449,
                a = -19.613646834080622,
                b = 26.384906423454236,
            ).toLchColor(),
            LabColor(
                lightness = 80.83404879636919,
                a = -27.080171840756893,
                b = 37.378493742021334,
            ).toLchColor(),
            LabColor(
                lightness = 76.79543725108964,
                a = -32.76659719736752,
                b = 45.912190572444445,
            ).toLchColor(),
            LabColor(
                lightness = 72.90025297028019,
                a = -37.549139223927384,
                b = 53.51959496103027,
            ).toLchColor(),
            LabColor(
                lightness = 67.21532310272079,
                a = -36.56304870773486,
                b = 50.49629051268894,
            ).toLchColor(),
            LabColor(
                lightness = 59.91051142210195,
                a = -35.77011466063357,
                b = 46.56465847976187,
            ).toLchColor(),
            LabColor(
                lightness = 52.51015841084511,
                a = -34.47903440699235,
                b = 42.20723868724268,
            ).toLchColor(),
            LabColor(
                lightness = 39.41191983353878,
                a = -32.80460974352642,
                b = 35.255490585630014,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 97.99506057883428,
                a = -4.059632482741494,
                b = 9.355797602381521,
            ).toLchColor(),
            LabColor(
                lightness = 94.80926235976536,
                a = -9.237091467352855,
                b = 23.230650064824985,
            ).toLchColor(),
            LabColor(
                lightness = 91.85205843526167,
                a = -15.053917327011114,
                b = 38.86115182206598,
            ).toLchColor(),
            LabColor(
                lightness = 88.75812142080242,
                a = -19.542900400164097,
                b = 53.71785675783709,
            ).toLchColor(),
            LabColor(
                lightness = 86.27404180729515,
                a = -22.173992891121596,
                b = 63.978639065232514,
            ).toLchColor(),
            LabColor(
                lightness = 84.20566835376492,
                a = -24.270643520989342,
                b = 72.79624067033038,
            ).toLchColor(),
            LabColor(
                lightness = 78.27915100603997,
                a = -21.181850056402496,
                b = 68.82763412297965,
            ).toLchColor(),
            LabColor(
                lightness = 70.82385811892824,
                a = -17.788148932525672,
                b = 64.00327817988128,
            ).toLchColor(),
            LabColor(
                lightness = 62.936867012868035,
                a = -13.697412111684903,
                b = 58.513000509287835,
            ).toLchColor(),
            LabColor(
                lightness = 49.498610881452535,
                a = -6.485230564384715,
                b = 49.67432722833751,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 98.93885129752759,
                a = -3.0098470288543178,
                b = 10.765736833790008,
            ).toLchColor(),
            LabColor(
                lightness = 97.22689784824074,
                a = -6.174599368734491,
                b = 26.22932417355146,
            ).toLchColor(),
            LabColor(
                lightness = 95.58092947828766,
                a = -8.907132848473886,
                b = 43.56297291446567,
            ).toLchColor(),
            LabColor(
                lightness = 94.09009515702486,
                a = -10.509628942710735,
                b = 60.20019514231188,
            ).toLchColor(),
            LabColor(
                lightness = 93.06546746683087,
                a = -11.008558476013008,
                b = 71.76500826005477,
            ).toLchColor(),
            LabColor(
                lightness = 92.12975017760128,
                a = -10.830023094868302,
                b = 80.9090559640089,
            ).toLchColor(),
            LabColor(
                lightness = 87.12188349168609,
                a = -2.3764300099239355,
                b = 78.14868195373407,
            ).toLchColor(),
            LabColor(
                lightness = 80.96200442419905,
                a = 8.849333792729064,
                b = 75.05050700092679,
            ).toLchColor(),
            LabColor(
                lightness = 75.00342770718086,
                a = 20.340173566879283,
                b = 72.24841925958934,
            ).toLchColor(),
            LabColor(
                lightness = 65.48207757431567,
                a = 39.647064970476094,
                b = 68.34872841768654,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 97.5642392074337,
                a = -1.445525639405032,
                b = 11.881254316297674,
            ).toLchColor(),
            LabColor(
                lightness = 93.67057953749456,
                a = -1.8693096862072434,
                b = 30.02888670415651,
            ).toLchColor(),
            LabColor(
                lightness = 89.94571492804107,
                a = -1.0224503814769692,
                b = 49.649542361642276,
            ).toLchColor(),
            LabColor(
                lightness = 86.71009164153801,
                a = 1.0496066396428194,
                b = 68.77377342409739,
            ).toLchColor(),
            LabColor(
                lightness = 83.78773993319211,
                a = 5.248231820098425,
                b = 78.92920457852716,
            ).toLchColor(),
            LabColor(
                lightness = 81.52191382080228,
                a = 9.403655370707199,
                b = 82.69257112982746,
            ).toLchColor(),
            LabColor(
                lightness = 78.17240973804697,
                a = 16.628512886531887,
                b = 81.09358318806208,
            ).toLchColor(),
            LabColor(
                lightness = 73.80899654381052,
                a = 26.53614315250874,
                b = 78.21754052181723,
            ).toLchColor(),
            LabColor(
                lightness = 70.1134511665764,
                a = 35.3007623359744,
                b = 75.87510992138593,
            ).toLchColor(),
            LabColor(
                lightness = 63.86460405565717,
                a = 50.94648214505959,
                b = 72.17815682124423,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 96.30459517801387,
                a = 0.923151172282477,
                b = 10.598439446083074,
            ).toLchColor(),
            LabColor(
                lightness = 90.68320082865087,
                a = 4.103774964681062,
                b = 26.485793721916128,
            ).toLchColor(),
            LabColor(
                lightness = 85.00055287186233,
                a = 9.047181758866651,
                b = 44.51407622580792,
            ).toLchColor(),
            LabColor(
                lightness = 79.42428495742953,
                a = 16.452610724439875,
                b = 62.08721739074201,
            ).toLchColor(),
            LabColor(
                lightness = 75.47792699289774,
                a = 23.395742928451867,
                b = 72.64347611236501,
            ).toLchColor(),
            LabColor(
                lightness = 72.04246561548388,
                a = 30.681921012382098,
                b = 77.08579298904603,
            ).toLchColor(),
            LabColor(
                lightness = 68.94724338946975,
                a = 35.22014778433863,
                b = 74.88425044595111,
            ).toLchColor(),
            LabColor(
                lightness = 64.83017495535229,
                a = 40.91200730099703,
                b = 71.9596053545428,
            ).toLchColor(),
            LabColor(
                lightness = 60.8534207471871,
                a = 46.41483590510681,
                b = 69.18061963415211,
            ).toLchColor(),
            LabColor(
                lightness = 54.77571742962287,
                a = 55.282751019360035,
                b = 65.10193403547922,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 93.69219844671957,
                a = 5.763979334358293,
                b = 3.1700162796469034,
            ).toLchColor(),
            LabColor(
                lightness = 86.04629434276428,
                a = 15.750843803958192,
                b = 14.828476927090994,
            ).toLchColor(),
            LabColor(
                lightness = 77.54010042938336,
                a = 27.90113842540043,
                b = 25.99645229289065,
            ).toLchColor(),
            LabColor(
                lightness = 69.74095456707857,
                a = 41.14487377552256,
                b = 39.443320178900024,
            ).toLchColor(),
            LabColor(
                lightness = 64.37085344539341,
                a = 51.890379620443575,
                b = 50.81312471046415,
            ).toLchColor(),
            LabColor(
                lightness = 60.06780837277435,
                a = 61.65258736118817,
                b = 61.54771829165221,
            ).toLchColor(),
            LabColor(
                lightness = 57.28707915232363,
                a = 60.3250664308812,
                b = 60.07341536376447,
            ).toLchColor(),
            LabColor(
                lightness = 53.810052616293845,
                a = 58.36760943780162,
                b = 58.19586806694884,
            ).toLchColor(),
            LabColor(
                lightness = 50.301352405105874,
                a = 56.40104898089937,
                b = 55.924141992404344,
            ).toLchColor(),
            LabColor(
                lightness = 43.86477994548343,
                a = 52.970887703910726,
                b = 52.30067989225532,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 93.29864888069987,
                a = 0.9915456090475727,
                b = 1.442353076378411,
            ).toLchColor(),
            LabColor(
                lightness = 82.80884359004081,
                a = 3.116221903342209,
                b = 3.3523059451463055,
            ).toLchColor(),
            LabColor(
                lightness = 70.95493047668185,
                a = 5.469742193344784,
                b = 5.449009494553492,
            ).toLchColor(),
            LabColor(
                lightness = 58.712934619103066,
                a = 7.990991075363385,
                b = 8.352488495367627,
            ).toLchColor(),
            LabColor(
                lightness = 49.150208552875895,
                a = 10.570984981000397,
                b = 10.831440151197924,
            ).toLchColor(),
            LabColor(
                lightness = 39.63200151837749,
                a = 13.138881961627241,
                b = 13.531574711511885,
            ).toLchColor(),
            LabColor(
                lightness = 35.600996682015754,
                a = 12.40352847757295,
                b = 12.10432183902449,
            ).toLchColor(),
            LabColor(
                lightness = 30.084271265759952,
                a = 11.317148149878081,
                b = 10.547484304296217,
            ).toLchColor(),
            LabColor(
                lightness = 24.555014696416578,
                a = 10.816613316782464,
                b = 8.506555306791984,
            ).toLchColor(),
            LabColor(
                lightness = 18.35055226514404,
                a = 10.225725550338765,
                b = 7.058582769882571,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 98.27202740980219,
                a = -1.6418393644634932E-5,
                b = 6.567357457853973E-6,
            ).toLchColor(),
            LabColor(
                lightness = 96.53749336548567,
                a = -1.616917905122861E-5,
                b = 6.467671598286984E-6,
            ).toLchColor(),
            LabColor(
                lightness = 94.0978378987781,
                a = -1.581865383126768E-5,
                b = 6.327461532507073E-6,
            ).toLchColor(),
            LabColor(
                lightness = 89.17728373493613,
                a = -1.511167768697419E-5,
                b = 6.044671074789676E-6,
            ).toLchColor(),
            LabColor(
                lightness = 76.61119902231323,
                a = -1.330620591488696E-5,
                b = 5.322482343750323E-6,
            ).toLchColor(),
            LabColor(
                lightness = 65.11424774127516,
                a = -1.1654345155598378E-5,
                b = 4.661738062239351E-6,
            ).toLchColor(),
            LabColor(
                lightness = 49.238989620828065,
                a = -9.373417431124409E-6,
                b = 3.7493669724497636E-6,
            ).toLchColor(),
            LabColor(
                lightness = 41.14266843804848,
                a = -8.210152946386273E-6,
                b = 3.2840611896567395E-6,
            ).toLchColor(),
            LabColor(
                lightness = 27.974857206003705,
                a = -6.318226192236764E-6,
                b = 2.5272904768947058E-6,
            ).toLchColor(),
            LabColor(
                lightness = 12.740011331302725,
                a = -4.129311698131133E-6,
                b = 1.6517246792524531E-6,
            ).toLchColor(),
        ),
    ),
    GoldenPalette(
        listOf(
            LabColor(
                lightness = 94.27665212516236,
                a = -0.637571046109342,
                b = -1.313515378996688,
            ).toLchColor(),
            LabColor(
                lightness = 85.77788001492097,
                a = -2.2777811084512822,
                b = -3.0177758416151557,
            ).toLchColor(),
            LabColor(
                lightness = 76.12296325015231,
                a = -3.401502988883809,
                b = -5.16867892977908,
            ).toLchColor(),
            LabColor(
                lightness = 66.16340108908365,
                a = -4.819627183079045,
                b = -7.520697631614404,
            ).toLchColor(),
            LabColor(
                lightness = 58.35752478513645,
                a = -5.7195089100892105,
                b = -9.165988916613488,
            ).toLchColor(),
            LabColor(
                lightness = 50.70748082202715,
                a = -6.837992965799455,
                b = -10.956055112409357,
            ).toLchColor(),
            LabColor(
                lightness = 44.85917867647632,
                a = -6.411990559239578,
                b = -9.74511982878765,
            ).toLchColor(),
            LabColor(
                lightness = 36.92458930566504,
                a = -5.319878610845596,
                b = -8.341943474561553,
            ).toLchColor(),
            LabColor(
                lightness = 29.115334784637618,
                a = -4.168907828645069,
                b = -6.8629962199973304,
            ).toLchColor(),
            LabColor(
                lightness = 19.958338450799914,
                a = -3.3116721453186617,
                b = -5.4486142104736786,
            ).toLchColor(),
        ),
    ),
)

/**
 * Converts polar LCh back to Cartesian Lab. Lightness and alpha pass through unchanged, chroma is
 * the radius and hue is the angle in degrees, turned into radians for cos and sin. Example:
 * lightness 50, chroma 10, hue 90 gives a = 10·cos(90°), which floating point leaves at about
 * 6e-16 rather than exactly 0, and b = 10·sin(90°) = 10. Hue 0 puts all the chroma on a, and hue
 * 180 gives a = -10. Chroma 0 gives a = b = 0 whatever the stored hue is.
 */
public fun LchColor.toLabColor(): LabColor {
    // Because cos and sin repeat every 360 degrees, a hue of 450 or -270 lands on the same a and b
    // as 90. This means hue values outside 0..360 (for example from minus or adjustHue) still
    // convert to a sensible point. A negative chroma, which minus or adjustChroma can produce,
    // flips the point to the opposite side: chroma -10 at hue 90 gives b = -10, the same as chroma
    // 10 at hue 270.
    return LabColor(lightness, chroma * cos(hue.toRadians()), chroma * sin(hue.toRadians()), alpha)
}

/**
 * Returns whatever createCustomPalette builds from the nearest reference palette and this color.
 * Nothing is cached, so each call repeats the full search over every reference palette before
 * building the result. Adding, removing or editing a palette in the list above can change which
 * reference a given color maps to, and so can change the palette that comes back.
 */
public fun LchColor.createPalette(): List<LchColor> {
    // The receiver goes in as the second argument. This means createCustomPalette gets both the
    // chosen reference palette and the exact color the caller started from, not only a color taken
    // from that palette.
    return createCustomPalette(getClosestGoldenPalette(), this)
}

// The golden palette containing the color with the smallest delta E to this color.
private fun LchColor.getClosestGoldenPalette(): GoldenPalette {
    // minByOrNull calls minDeltaE once per palette and keeps the palette with the smallest score.
    // On a tie, the earlier palette in the list wins, because minByOrNull keeps the first minimum
    // it finds. Inside the lambda, it is the palette being scored and this is still the receiver
    // color, since the lambda has no receiver of its own. The !! could only throw if
    // goldenPalettes were empty. The list as written always holds entries, so this always returns
    // a palette.
    return goldenPalettes.minByOrNull {
        it.minDeltaE(this)
    }!!
}

/**
 * Subtracts each component on its own and returns a new color; neither operand is changed.
 * Example: (60, 40, 30) minus (50, 10, 20) gives (10, 30, 10). Hue is subtracted with no wrapping:
 * 350 minus 10 gives 340, and 10 minus 350 gives -340, even though those hues are 20 degrees apart
 * on the circle. Alpha from neither operand is passed on, so the result gets whatever alpha the
 * three-argument LchColor construction supplies. Any component can come out negative.
 */
public operator fun LchColor.minus(other: LchColor): LchColor {
    return LchColor(
        lightness - other.lightness,
        chroma - other.chroma,
        hue - other.hue,
    )
}

/**
 * Calls block exactly once with the current lightness and builds a new color from its result.
 * Chroma, hue and alpha are copied from the receiver unchanged. Example: lightness 40 with { it +
 * 15 } gives 55, and { it * 3 } gives 120, because this function applies no clamping. Since the
 * function is inline, the lambda body is compiled into the call site, so a bare return inside the
 * block returns from the enclosing function.
 */
public inline fun LchColor.adjustLightness(block: (Double) -> Double): LchColor {
    // The block's result goes straight to the constructor, including NaN or infinite values. The
    // receiver is left as it was, so callers must use the returned color.
    return LchColor(block(lightness), chroma, hue, alpha)
}

/**
 * Works like adjustLightness but on chroma. The block sees the current chroma once, and lightness,
 * hue and alpha are kept. Example: chroma 30 with { it / 2 } gives 15. A block returning 0.0
 * yields a neutral color that still stores its old hue, and toLabColor then produces a = b = 0. A
 * negative result is kept as is, and toLabColor places it on the opposite side of the hue circle.
 */
public inline fun LchColor.adjustChroma(block: (Double) -> Double): LchColor {
    // Only the second constructor argument differs from the receiver. The argument order
    // (lightness, chroma, hue, alpha) must match the constructor, or a component would silently
    // land in the wrong slot.
    return LchColor(lightness, block(chroma), hue, alpha)
}

/**
 * Works like adjustLightness but on hue. The block gets the current hue once, and lightness,
 * chroma and alpha are kept. No wrapping happens here: hue 350 with { it + 20 } stays 370.
 * toLabColor maps 370 to the same a and b as 10. However, minus works on the raw numbers, so 370
 * minus 10 gives 360 rather than 0.
 */
public inline fun LchColor.adjustHue(block: (Double) -> Double): LchColor {
    // Hue is the third constructor argument. The receiver's lightness, chroma and alpha fill the
    // other positions unchanged.
    return LchColor(lightness, chroma, block(hue), alpha)
}
