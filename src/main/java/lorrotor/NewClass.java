/*
 * Runs the label workflow from start to finish. It sets the size and margins of the shared Pagina
 * and draws the margin frame. It then calls Figuras for a chart and an image, and writes a header
 * and three caption/value rows with Texto. Finally it takes the CPCL text built up in Pagina,
 * prints it, and can send it to a printer. The Texto calls append to the single instruction buffer
 * in Pagina and move its shared cursor, so their order decides both where each piece lands and the
 * order of the output. configurarEtiqueta must come first, because it clears the buffer and
 * computes the corners that the other page calls use.
 */
package lorrotor;

import conexion.ConexionImpresora;

import figuras.Figuras;

import java.util.ArrayList;

import recursos.Cursor;
import recursos.Dato;
import recursos.Fuente;
import recursos.Justificacion;

import texto.Pagina;
import texto.Texto;

public class NewClass {

    /**
     * Shared fonts. Fuente turns a point size into a dot width at 203 dpi, and the line height is
     * that width plus the padding.
     */
    public static Fuente fuenteTitulo;
    public static Fuente fuenteTexto;
    public static Fuente fuenteSubtitulo;

    /**
     * Builds a sample label and prints the resulting CPCL instruction text to standard output.
     * When a printer's Bluetooth address is given as the first argument, the label is also sent
     * to that printer.
     */
    public static void main(String[] args) {

        // At 5.3 pt: (int)(203*5.3) = 1075, and 1075/72 = 14 dots wide; with padding 12 the line
        // height is 26 dots.
        fuenteTitulo = new Fuente("INSTRUCT.CPF", 5.3, 12);
        fuenteSubtitulo = new Fuente("LIBERATI.CPF", 4.9, 8);
        // At 4.7 pt: (int)(203*4.7) = 954, and 954/72 = 13 dots wide; with padding 8 the line
        // height is 21.
        fuenteTexto = new Fuente("LIBERATI.CPF", 4.7, 8);
        Pagina pagina = Pagina.getInstance();
        Figuras figura = new Figuras();
        // The text block has padding 5 and 2 dots between rows.
        Texto imprimir = new Texto(5, 2);

        try {
            pagina.configurarEtiqueta(4, Pagina.PUNTOS_POR_PULGADA, Pagina.NORMAL, 600);
            // With a 4 inch, 203 dpi label: width 812, anchoReal 812-30-10 = 772, altoReal
            // 600-10-50 = 540, corners (30,10) and (802,550).
            pagina.configurarMargenes(10, 30, 10, 50);
            // Draws the rectangle from puntoInicial to puntoFinal, so it must follow
            // configurarMargenes to frame the area inside the margins.
            pagina.mostrarMargen();

            imprimir = new Texto(5, 2);

            ArrayList<String> leyendaY = new ArrayList<String>();
            leyendaY.add("0");
            leyendaY.add("100");
            leyendaY.add("200");
            leyendaY.add("300");
            leyendaY.add("400");

            ArrayList<Dato> datos = new ArrayList<Dato>();
            datos.add(new Dato("JUL", 324));
            datos.add(new Dato("AGO", 356));
            datos.add(new Dato("SEP", 229));
            datos.add(new Dato("OCT", 259));
            datos.add(new Dato("NOV", 315));

            figura.graficoBarras(300, 100, 30, 50, 50, 30, fuenteTitulo, "DETALLE DE CONSUMO", fuenteTexto, leyendaY, datos, 400, true, Cursor.ABAJO);

            figura.Imagen("IMAGES.PCX");

            // Moves the shared cursor 180 dots right and 5 down from wherever the previous calls
            // left it, before the header is written.
            pagina.getCursor().incPuntoXY(180, 5);
            // The five-argument form spans from the cursor to the right margin, and the true flag
            // asks for the inverse fill. Afterwards the cursor sits below the text at the same X.
            imprimir.texto(fuenteTitulo, Justificacion.CENTRADO, "CODIGO DEL CLIENTE 983715497", true, imprimir.BORDE_NINGUNO);

            // The caption takes 20% of anchoReal, which is 772*20/100 = 154 dots. DERECHA then
            // leaves the cursor 154 dots further right and back at the caption's starting Y, so
            // the value on the next line starts on the same row.
            imprimir.texto(fuenteSubtitulo, Justificacion.IZQUIERDA, "Suscriptor:", false, imprimir.BORDE_NINGUNO, 20, Cursor.DERECHA);
            imprimir.texto(fuenteSubtitulo, Justificacion.IZQUIERDA, "Laura Gomez Rivas", false, imprimir.BORDE_NINGUNO);

            // nuevaLinea returns X to the left margin (30) and keeps Y, and the next line adds 180
            // again to line up with the header column.
            pagina.nuevaLinea();
            pagina.getCursor().incPuntoX(180);
            imprimir.texto(fuenteSubtitulo, Justificacion.IZQUIERDA, "Direccion:", false, imprimir.BORDE_NINGUNO, 20, Cursor.DERECHA);
            imprimir.texto(fuenteSubtitulo, Justificacion.IZQUIERDA, "CL 10 NORTE 12B 34 BRR CENTRO", false, imprimir.BORDE_NINGUNO);

            pagina.nuevaLinea();
            pagina.getCursor().incPuntoX(180);
            imprimir.texto(fuenteSubtitulo, Justificacion.IZQUIERDA, "Ciudad:", false, imprimir.BORDE_NINGUNO, 20, Cursor.DERECHA);
            imprimir.texto(fuenteSubtitulo, Justificacion.IZQUIERDA, "VILLAVICENCIO", false, imprimir.BORDE_NINGUNO);

            pagina.getCursor().incPuntoY(80);

        } catch (Exception e) {
            // The error is only printed. The label below is still built from whatever was buffered
            // before the exception.
            System.out.println(e.toString());
        }

        // The buffer is wrapped with the CPCL header and PRINT. Reading it does not clear it.
        String etiqueta = pagina.getDoLabel();
        System.out.println(etiqueta);

        // The label is sent only when an argument is given. A send failure is printed and does not
        // change the text already shown.
        if (args.length > 0) {
            try {
                ConexionImpresora impresora = ConexionImpresora.getInstance(args[0]);
                impresora.enviarImpresion(etiqueta);
                impresora.Zebra_Disconnect();
            } catch (Exception e) {
                System.out.println(e.toString());
            }
        }
    }

}
