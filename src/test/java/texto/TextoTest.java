/*
 * Checks how Texto lays out text on the shared Pagina: wrapping into rows, breaking long words
 * with a hyphen, justification, borders, inverse fill, fixed-height paragraphs, cursor moves and
 * width checks. Each case reads the instructions and the cursor afterwards. The area starts at
 * (30,10) and spans 772 dots to x 802.
 */
package texto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import recursos.Cursor;
import recursos.Fuente;
import recursos.Justificacion;

public class TextoTest {

    // 14 dots a letter, 26 a line; with padding 5 and 2 between lines, a row steps 28 dots.
    private final Fuente fuente = new Fuente("F", 5.3, 12);
    private final Pagina pagina = Pagina.getInstance();
    private Texto texto;

    @Before
    public void configurar() {
        pagina.configurarEtiqueta(4, 203, Pagina.NORMAL, 600);
        pagina.configurarMargenes(10, 30, 10, 50);
        texto = new Texto(5, 2);
    }

    private void assertCursor(int _x, int _y) {
        assertEquals(_x, pagina.getCursor().getPointX());
        assertEquals(_y, pagina.getCursor().getPointY());
    }

    @Test
    public void divideEnEspaciosYCortaPalabrasLargas() throws Exception {
        // 10% of 772 is 77 dots, 67 without padding: 4 letters a row.
        texto.texto(fuente, Justificacion.IZQUIERDA, "UNO DOS PALABRA", false, Texto.BORDE_NINGUNO, 10, Cursor.ABAJO);

        // Text sits at x 35, which is 30 plus the padding, and rows fall 28 dots apart. PALABRA is
        // cut after three letters plus a hyphen. LEFT 107 is the area's right edge, 30 + 77.
        assertEquals("LEFT 107 \r\nTEXT F 0 35 10 UNO\r\nTEXT F 0 35 38 DOS\r\nTEXT F 0 35 66 PAL-\r\nTEXT F 0 35 94 ABRA\r\n",
                pagina.getStrInstrucciones());
        // A one-row block is 30 dots high and each further row adds 28, so four rows end at 10 +
        // 30 + 3 × 28 = 124.
        assertCursor(30, 124);
    }

    /**
     * The timeout fails the test, rather than letting it hang, if empty text or a one-letter
     * column never finishes laying out.
     */
    @Test(timeout = 5000)
    public void textoVacioYColumnaDeUnaLetra() throws Exception {
        texto.texto(fuente, Justificacion.IZQUIERDA, "", false, Texto.BORDE_NINGUNO);
        assertTrue(pagina.getStrInstrucciones().endsWith("TEXT F 0 35 10 \r\n"));
        // Even empty text takes one 30-dot row.
        assertCursor(30, 40);

        // 4% of 772 is 30 dots, 20 without padding: one letter a row.
        texto.texto(fuente, Justificacion.IZQUIERDA, "AB", false, Texto.BORDE_NINGUNO, 4, Cursor.ABAJO);
        assertTrue(pagina.getStrInstrucciones().endsWith("TEXT F 0 35 40 A\r\nTEXT F 0 35 68 B\r\n"));
    }

    @Test
    public void completoEspaciaLasFilasYRestableceLaUltima() throws Exception {
        texto.texto(fuente, Justificacion.COMPLETO, "UNO DOS", false, Texto.BORDE_NINGUNO, 10, Cursor.ABAJO);

        // Only rows before the last get extra spacing. The last row prints with SETSP 0, which
        // also leaves spacing reset for later text.
        assertEquals("LEFT \r\nSETSP 8 \r\nTEXT F 0 35 10 UNO\r\nSETSP 0 \r\nTEXT F 0 35 38 DOS\r\n", pagina.getStrInstrucciones());
    }

    @Test
    public void bordesYNegativoRodeanElTexto() throws Exception {
        texto.texto(fuente, Justificacion.CENTRADO, "A", true, Texto.BORDE_TODOS);

        // The text is centered over the full width to 802, filled with one 30-dot-thick
        // INVERSE-LINE, and framed by a box the height of the row.
        assertEquals("CENTER 802\r\nTEXT F 0 35 10 A\r\nINVERSE-LINE 30 10 802 10 30 \r\nLEFT 0 \r\nBOX 30 10 802 40 2 \r\n",
                pagina.getStrInstrucciones());
        assertCursor(30, 40);

        String[][] bordes = {
            {Texto.BORDE_SUPERIOR, "LINE 30 40 802 40 2"},
            {Texto.BORDE_INFERIOR, "LINE 30 70 802 70 2"},
            {Texto.BORDE_IZQUIERDO, "LINE 30 40 30 70 2"},
            {Texto.BORDE_DERECHO, "LINE 802 40 802 70 2"}};
        for (String[] borde : bordes) {
            pagina.configurarEtiqueta(4, 203, Pagina.NORMAL, 600);
            // With the top at y 40 the row spans 40 to 70, so each single border lands on one of
            // those edges or on x 30 or 802.
            pagina.configurarMargenes(40, 30, 10, 50);
            texto.texto(fuente, Justificacion.DERECHA, "A", false, borde[0]);
            assertTrue(borde[0], pagina.getStrInstrucciones().endsWith(borde[1] + " \r\n"));
        }
    }

    @Test
    public void saltosDelCursor() throws Exception {
        // From (100,10), a 10% area is 77 dots wide and one row leaves the cursor at y 40.
        int[][] saltos = {
            {Cursor.DERECHA, 177, 10},
            {Cursor.ABAJO, 100, 40},
            {Cursor.NUEVA_LINEA, 30, 40},
            {Cursor.ESTATICO, 100, 10}};
        for (int[] salto : saltos) {
            pagina.configurarEtiqueta(4, 203, Pagina.NORMAL, 600);
            pagina.configurarMargenes(10, 30, 10, 50);
            // Moves the cursor from x 30 to 100.
            pagina.getCursor().incPuntoX(70);
            texto.texto(fuente, Justificacion.IZQUIERDA, "A", false, Texto.BORDE_NINGUNO, 10, salto[0]);
            assertCursor(salto[1], salto[2]);
        }
    }

    @Test
    public void parrafoDeAltoFijo() throws Exception {
        // A height of 100 fixes the box from y 10 to 110, even though one row needs only 30.
        texto.texto(fuente, Justificacion.IZQUIERDA, "A", false, Texto.BORDE_TODOS, 10, Cursor.ABAJO, 100);

        assertTrue(pagina.getStrInstrucciones().endsWith("BOX 30 10 107 110 2 \r\n"));
        assertCursor(30, 110);

        try {
            // Three rows need 30 + 2 × 28 = 86 dots, more than 50.
            texto.texto(fuente, Justificacion.IZQUIERDA, "UNO DOS TRES", false, Texto.BORDE_TODOS, 10, Cursor.ABAJO, 50);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("ERROR ALTO PARRAFO"));
        }
    }

    @Test
    public void textoMasAllaDelMargenDerecho() throws Exception {
        pagina.getCursor().incPuntoX(70);
        try {
            texto.texto(fuente, Justificacion.IZQUIERDA, "A", false, Texto.BORDE_NINGUNO, 100, Cursor.ABAJO);
            fail();
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().startsWith("ERROR ANCHO TEXTO"));
        }
        // The failed call adds no instruction.
        assertEquals("", pagina.getStrInstrucciones());
    }
}
