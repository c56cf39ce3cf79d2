/*
 * Checks how the shared Pagina derives its printable area from label width, resolution,
 * orientation, length and margins, and checks the label text it builds.
 */
package texto;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PaginaTest {

    private final Pagina pagina = Pagina.getInstance();

    @Test
    public void etiquetaNormalConMargen() {
        pagina.configurarEtiqueta(4, 203, Pagina.NORMAL, 600);
        pagina.configurarMargenes(10, 30, 10, 50);
        pagina.mostrarMargen();
        pagina.setStrInstrucciones("TEXT \"A\"\r\n");

        // The label is 4 × 203 = 812 dots wide, less 30 and 10, giving 772. It is 600 long, less
        // 10 and 50, giving 540. So the margin box spans (30,10) to (802,550).
        assertEquals(772, pagina.anchoReal);
        assertEquals(540, pagina.altoReal);
        assertEquals(30, pagina.getCursor().getPointX());
        assertEquals(10, pagina.getCursor().getPointY());
        assertEquals("! 0 200 200 600 1 \r\n LABEL \r\nLEFT 0 \r\nBOX 30 10 802 550 2 \r\nTEXT A\r\nPRINT \r\n", pagina.getDoLabel());
    }

    @Test
    public void etiquetaRotadaCambiaAnchoPorLargo() {
        pagina.configurarEtiqueta(4, 203, Pagina.ROTATE90, 600);
        pagina.configurarMargenes(10, 30, 10, 50);
        pagina.mostrarMargen();

        // When rotated, the 600 length becomes the width (600 − 40 = 560) and the 812 becomes the
        // height (812 − 60 = 752).
        assertEquals(560, pagina.anchoReal);
        assertEquals(752, pagina.altoReal);
        assertEquals("LEFT 0 \r\nBOX 30 10 590 762 2 \r\n", pagina.getStrInstrucciones());
    }
}
