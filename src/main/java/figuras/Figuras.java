/*
 * Builds printer drawing commands (solid and dashed lines, boxes, filled areas, barcodes, images
 * and a bar chart) as text lines ending in CR LF and appends each one to the shared Pagina
 * instance through setStrInstrucciones. Most methods first append the result of justificarTexto,
 * so justification output and drawing commands reach the page in call order. graficoBarras builds
 * on the other methods. It frames the chart with rectangulo, fills bars through lineaInversa,
 * places values and legends with Texto by moving pagina.puntoReal, and draws the grid with the
 * dashed linea, then restores the position and advances the page cursor.
 */
package figuras;

import java.util.ArrayList;

import recursos.Cursor;
import recursos.Dato;
import recursos.Fuente;
import recursos.Justificacion;

import texto.Pagina;
import texto.Texto;

public class Figuras {

    /**
     * Sizes used by graficoBarras: width 1 for grid dashes, 2 for the outer frame, 3 for the plot
     * frame, and dashes 10 long with gaps of 5.
     */
    private static int GROSOR_LINEA_BASE = 1;
    private static int GROSOR_OTROS = 2;
    private static int GROSOR_MARCO_GRAFICO = 3;
    private static int LARGO_LINEA = 10;
    private static int LARGO_PAUSA = 5;
    /**
     * Pagina comes from getInstance, so every Figuras and Texto that uses it writes to the same
     * page buffer and cursor.
     */
    protected Pagina pagina = Pagina.getInstance();
    protected Justificacion justificacion = new Justificacion();

    public void linea(Cursor _punto1, Cursor _punto2, int _grosor) {
        pagina.setStrInstrucciones(justificacion.justificarTexto(0, Justificacion.IZQUIERDA));
        pagina.setStrInstrucciones("LINE " + _punto1.getPointX() + " " + _punto1.getPointY() + " " + _punto2.getPointX() + " " + _punto2.getPointY() + " " + _grosor + " \r\n");
    }

    /**
     * Draws a horizontal dashed line: only the X of _punto2 is read, and every dash uses the Y of
     * _punto1. The loop test uses the previous dash end. With x from 0 to 40, dash 10 and gap 5,
     * it draws 0 to 10 and 15 to 25, then stops because 25+15 is not below 40. Reassigning _punto1
     * leaves the caller's variable unchanged.
     */
    public void linea(Cursor _punto1, Cursor _punto2, int _grosor, int _linea, int _pausa) {
        pagina.setStrInstrucciones(justificacion.justificarTexto(0, Justificacion.IZQUIERDA));
        Cursor nuevoPunto2 = new Cursor(0, 0);
        while (nuevoPunto2.getPointX() + _linea + _pausa < _punto2.getPointX()) {
            nuevoPunto2 = new Cursor(_punto1.getPointX() + _linea, _punto1.getPointY());
            pagina.setStrInstrucciones("LINE " + _punto1.getPointX() + " " + _punto1.getPointY() + " " + nuevoPunto2.getPointX() + " " + nuevoPunto2.getPointY() + " " + _grosor + " \r\n");
            _punto1 = new Cursor(_punto1.getPointX() + _linea + _pausa, _punto1.getPointY());
        }
    }

    public void rectangulo(Cursor _punto1, Cursor _punto2, int _grosor, boolean _solido) {
        pagina.setStrInstrucciones(justificacion.justificarTexto(0, Justificacion.IZQUIERDA));
        // A solid box ignores _grosor: lineaInversa takes its thickness from the vertical distance
        // between the two points.
        if (_solido) {
            lineaInversa(_punto1, _punto2);
        } else {
            pagina.setStrInstrucciones("BOX " + _punto1.getPointX() + " " + _punto1.getPointY() + " " + _punto2.getPointX() + " " + _punto2.getPointY() + " " + _grosor + " \r\n");
        }
    }

    public void codigoBarras(int _porcentajeAncho, String _codificacion, int _altura, String _informacion) {
        // Integer share of the usable page width; for example, anchoReal 400 at 50 percent gives
        // 200.
        int xLimite = pagina.anchoReal * _porcentajeAncho / 100;
        pagina.setStrInstrucciones(justificacion.justificarTexto(xLimite, Justificacion.CENTRADO));
        pagina.setStrInstrucciones("BARCODE " + _codificacion + " 1 1 " + _altura + " " + pagina.getCursor().getPointX() + " " + pagina.getCursor().getPointY() + " " + _informacion + " \r\n");
    }

    public void lineaInversa(Cursor _punto1, Cursor _punto2) {
        // Draws a horizontal line at the first point's Y that is as thick as the vertical distance
        // between the points; for y 100 and 160 the thickness is 60.
        pagina.setStrInstrucciones("INVERSE-LINE " + _punto1.getPointX() + " " + _punto1.getPointY() + " " + _punto2.getPointX() + " " + _punto1.getPointY() + " " + Math.abs(_punto1.getPointY() - _punto2.getPointY()) + " \r\n");
    }

    public void Imagen(String _imagen) {
        pagina.setStrInstrucciones(justificacion.justificarTexto(0, Justificacion.IZQUIERDA));
        pagina.setStrInstrucciones("PCX " + pagina.getCursor().getPointX() + " " + pagina.getCursor().getPointY() + " !<" + _imagen + " \r\n");
    }

    public void graficoBarras(int _alto, int _porcentajeAncho, int _espacioSuperior, int _espacioIzquierda, int _espacioDerecha, int _espacioInferior, Fuente _fuenteTitulo, String _titulo,
            Fuente _fuenteTexto, ArrayList<String> _pasosY, ArrayList<Dato> _datos, int _maxValorY, boolean _grid, int _salto) throws Exception {

        Texto imprimir = new Texto(3, 5);
        int xLimite = pagina.anchoReal * _porcentajeAncho / 100;

        // The chart must fit between the current cursor X and the page end point, or nothing is
        // drawn.
        if (pagina.getCursor().getPointX() + xLimite > pagina.puntoFinal.getPointX()) {
            throw new IllegalStateException("ERROR ANCHO TEXTO. El ancho del texto supera el disponible en la etiqueta.");
        }

        //Cursor temporal para regresar la pagina a su estado original despues de imprimir el grafico
        Cursor tempCursor = new Cursor(pagina.getCursor().getPointX(), pagina.getCursor().getPointY());

        //Punto de referencia general
        Cursor cursorA = new Cursor(pagina.getCursor().getPointX(), pagina.getCursor().getPointY());
        Cursor cursorB = new Cursor(pagina.getCursor().getPointX() + xLimite, pagina.getCursor().getPointY() + _alto);
        rectangulo(cursorA, cursorB, GROSOR_OTROS, false);

        // * Sección de Titulo
        imprimir.texto(_fuenteTitulo, Justificacion.CENTRADO, _titulo, false, Texto.BORDE_NINGUNO, _porcentajeAncho, Cursor.NUEVA_LINEA);

        // * Sección GRAFICO
        // ** Punto de referencia del grafico
        Cursor puntoGraficoA = new Cursor(cursorA.getPointX() + _espacioIzquierda, cursorA.getPointY() + _espacioSuperior);
        Cursor puntoGraficoB = new Cursor(cursorB.getPointX() - _espacioDerecha, cursorB.getPointY() - _espacioInferior);
        rectangulo(puntoGraficoA, puntoGraficoB, GROSOR_MARCO_GRAFICO, false);

        //**Tamaño de cada paso en Y y cada barra en X
        int tamanoPasoY = (puntoGraficoB.getPointY() - puntoGraficoA.getPointY()) / (_pasosY.size() - 1);
        // Each bar slot takes an equal share of the plot width, and 30 percent of it is gap: a
        // slot of 60 gives a gap of 18 and a bar of 42, with 9 of the gap placed before the first
        // bar.
        int anchoBarra = (puntoGraficoB.getPointX() - puntoGraficoA.getPointX()) / _datos.size();
        int espacioEntreBarras = (int) (anchoBarra * .3d);
        int anchoRealBarra = anchoBarra - espacioEntreBarras;

        //**Dibujo del grafico
        Cursor inicioBarra = new Cursor(puntoGraficoA.getPointX() + (espacioEntreBarras / 2), puntoGraficoB.getPointY());
        for (int i = 0; i < _datos.size(); i++) {
            // The height is scaled before the division to keep integer precision: 200*30/120 gives
            // 50. A _maxValorY of zero throws ArithmeticException.
            int altoBarra = (puntoGraficoB.getPointY() - puntoGraficoA.getPointY()) * _datos.get(i).getValor() / _maxValorY;
            inicioBarra.incPuntoY(-1 * altoBarra);
            // The bar ends 4 units above the bottom of the plot frame instead of at its edge.
            Cursor finBarra = new Cursor(inicioBarra.getPointX() + anchoRealBarra, puntoGraficoB.getPointY() - (2 * GROSOR_OTROS));
            rectangulo(inicioBarra, finBarra, GROSOR_OTROS, true);

            //Valor numerico de la barra
            pagina.puntoReal = new Cursor(inicioBarra.getPointX(), inicioBarra.getPointY() - _fuenteTexto.getAlto());
            // Texto takes widths as a percentage of anchoReal, so the bar width is converted to a
            // percentage here.
            int porcentajeLeyendaBarra = (anchoRealBarra * 100) / (pagina.anchoReal);
            imprimir.texto(_fuenteTexto, Justificacion.CENTRADO, _datos.get(i).getValor() + "", false, Texto.BORDE_NINGUNO, porcentajeLeyendaBarra, Cursor.ESTATICO);

            //Leyenda de la barra
            pagina.puntoReal = new Cursor(inicioBarra.getPointX(), puntoGraficoB.getPointY());
            imprimir.texto(_fuenteTexto, Justificacion.CENTRADO, _datos.get(i).getLeyenda() + "", false, Texto.BORDE_NINGUNO, porcentajeLeyendaBarra, Cursor.ESTATICO);
            inicioBarra.incPuntoY(altoBarra); // regresar al eje X
            inicioBarra.incPuntoX(anchoBarra); // Incremento a la siguiente barra
        }

        // *Leyenda de Y
        pagina.puntoReal = new Cursor(cursorA.getPointX(), puntoGraficoA.getPointY() - (_fuenteTexto.getAlto() / 2)); // Cursor de inicio
        // The Y labels are right-justified within the left margin, starting half a font height
        // above the top of the plot so each label is centred on its step.
        int porcentajeLeyendaY = (puntoGraficoA.getPointX() - cursorA.getPointX()) * 100 / pagina.anchoReal; // Calculo de porcentaje para la justificacion
        for (int i = _pasosY.size() - 1; i >= 0; i--) {

            imprimir.texto(_fuenteTexto, Justificacion.DERECHA, _pasosY.get(i), false, Texto.BORDE_NINGUNO, porcentajeLeyendaY, Cursor.ESTATICO);

            //Grafica GRID
            if (_grid && i < (_pasosY.size() - 1) && i != 0) {
                Cursor inicioLinea = new Cursor(puntoGraficoA.getPointX(), pagina.puntoReal.getPointY() + (_fuenteTexto.getAlto() / 2));
                Cursor finLinea = new Cursor(puntoGraficoB.getPointX(), pagina.puntoReal.getPointY() + (_fuenteTexto.getAlto() / 2));
                linea(inicioLinea, finLinea, GROSOR_LINEA_BASE, LARGO_LINEA, LARGO_PAUSA);
            }
            pagina.puntoReal.incPuntoY(tamanoPasoY);
        }

        //Regresar la posicion del cursor, sin afectar el salto de linea. SECCION GRAFICO BARRAS
        pagina.puntoReal = new Cursor(tempCursor.getPointX(), tempCursor.getPointY());
        // The page cursor moves down by the full chart height, and saltoCursor then receives the
        // chart width and top so that line advance continues from there.
        pagina.getCursor().incPuntoY(_alto);
        pagina.getCursor().saltoCursor(_salto, xLimite, cursorA.getPointY());
    }
}
