/*
 * Draws lines, dashed lines, boxes, a filled rectangle, a barcode, an image and a bar chart on the
 * shared Pagina, then compares the instructions it collects. The label is 4 × 203 = 812 dots wide
 * with 30 and 10 dot side margins, which leaves 772 dots from x 30 to 802, and the cursor starts
 * at (30, 10).
 */
package figuras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

import recursos.Cursor;
import recursos.Dato;
import recursos.Fuente;

import texto.Pagina;

public class FigurasTest {

    /**
     * Pagina is one shared instance, set up again before each test by configurar.
     */
    private final Pagina pagina = Pagina.getInstance();
    private final Figuras figura = new Figuras();
    private final Fuente fuente = new Fuente("F", 5.3, 12);

    @Before
    public void configurar() {
        pagina.configurarEtiqueta(4, 203, Pagina.NORMAL, 600);
        pagina.configurarMargenes(10, 30, 10, 50);
    }

    @Test
    public void dibujaFiguras() {
        figura.linea(new Cursor(30, 10), new Cursor(130, 60), 2);
        // Dashes are 10 dots long with 5-dot gaps, giving the segments 0–10 and 15–25 in the
        // expected output.
        figura.linea(new Cursor(0, 50), new Cursor(40, 50), 1, 10, 5);
        figura.rectangulo(new Cursor(30, 10), new Cursor(100, 50), 3, false);
        // When filled, the 70 × 40 box becomes one INVERSE-LINE along its top edge, 40 dots thick.
        figura.rectangulo(new Cursor(30, 10), new Cursor(100, 50), 3, true);
        // The expected CENTER 386 is half of 772, which matches the 50 passed here.
        figura.codigoBarras(50, "128", 40, "12345");
        figura.Imagen("LOGO.PCX");

        assertEquals("LEFT 0 \r\nLINE 30 10 130 60 2 \r\n"
                + "LEFT 0 \r\nLINE 0 50 10 50 1 \r\nLINE 15 50 25 50 1 \r\n"
                + "LEFT 0 \r\nBOX 30 10 100 50 3 \r\n"
                + "LEFT 0 \r\nINVERSE-LINE 30 10 100 10 40 \r\n"
                + "CENTER 386\r\nBARCODE 128 1 1 40 30 10 12345 \r\n"
                + "LEFT 0 \r\nPCX 30 10 !<LOGO.PCX \r\n", pagina.getStrInstrucciones());
    }

    @Test
    public void graficoDeBarrasEscaladoAlMaximoConGrid() throws Exception {
        ArrayList<Dato> datos = new ArrayList<Dato>(Arrays.asList(new Dato("A", 100), new Dato("B", 50)));
        ArrayList<String> pasosY = new ArrayList<String>(Arrays.asList("0", "50", "100"));

        // The outer box is 50% of 772 = 386 wide and 200 high at (30,10). The inner box sits 60
        // dots in from the left, 20 from the top and bottom and 10 from the right, so the plot is
        // 316 × 160 from (90,30). Value 100 fills all 160 dots and 50 fills 80, putting that bar's
        // top at y 110, with each bar drawn 4 dots thinner. The two bars split 316 into 158-dot
        // slots.
        figura.graficoBarras(200, 50, 20, 60, 10, 20, fuente, "T", fuente, pasosY, datos, 100, true, Cursor.ABAJO);

        String instrucciones = pagina.getStrInstrucciones();
        assertTrue(instrucciones.contains("BOX 30 10 416 210 2 \r\n"));
        assertTrue(instrucciones.contains("BOX 90 30 406 190 3 \r\n"));
        assertTrue(instrucciones.contains("INVERSE-LINE 113 30 224 30 156 \r\n"));
        assertTrue(instrucciones.contains("INVERSE-LINE 271 110 382 110 76 \r\n"));
        assertTrue(instrucciones.contains("LEFT 0 \r\nLINE 90 110 100 110 1 \r\n"));
        // Only the 50 step gets a tick at x 90.
        assertEquals(1, instrucciones.split("LINE 90 ").length - 1);
        // ABAJO leaves the cursor at the left edge just below the chart, at y 10 + 200.
        assertEquals(30, pagina.getCursor().getPointX());
        assertEquals(210, pagina.getCursor().getPointY());
    }

    @Test
    public void graficoMasAnchoQueLaEtiqueta() throws Exception {
        // Starting at x 100, a chart 100% of 772 wide would end at 872, past the 802 edge.
        pagina.getCursor().incPuntoX(70);
        try {
            figura.graficoBarras(200, 100, 20, 60, 10, 20, fuente, "T", fuente, new ArrayList<String>(), new ArrayList<Dato>(), 100, true, Cursor.ABAJO);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("ERROR ANCHO TEXTO"));
        }
    }
}
