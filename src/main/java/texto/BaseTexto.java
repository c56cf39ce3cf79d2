/*
 * Turns a block of text into CPCL TEXT commands on the shared Pagina. baseTexto emits an alignment
 * command and wraps the text into rows using one fixed width per letter. It writes each row at the
 * cursor and moves the cursor down. adicionesTexto then draws an optional inverse fill and a
 * border over the area from a given start Y to the cursor's current Y. Subclasses must call
 * baseTexto before adicionesTexto, because the bottom edge of the border is read from where
 * baseTexto leaves the cursor. A row breaks at its last space, and is hyphenated only when no
 * space fits.
 */
package texto;

import figuras.Figuras;

import java.util.ArrayList;

import recursos.Cursor;
import recursos.Fuente;
import recursos.Justificacion;

public abstract class BaseTexto {

    protected Pagina pagina;
    private Figuras figura;
    private Justificacion alinearTexto;

    private int puntosEntreLineas;
    private int padding;

    /**
     * @param _padding Espacio que se mantendra entre los bordes del area de impresion y el texto
     * @param _puntosEntreLineas Puntos de separacion entre cada una de las lineas
     */
    public BaseTexto(int _padding, int _puntosEntreLineas) {
        pagina = Pagina.getInstance();
        figura = new Figuras();
        alinearTexto = new Justificacion();

        padding = _padding;
        puntosEntreLineas = _puntosEntreLineas;
    }

    protected void baseTexto(Fuente _font, String _justificacion, String _texto, int _xLimite) throws Exception {
        // The usable width leaves out the padding on both sides and is measured from the current
        // cursor. For example, a cursor at X 30 with a limit of 802 and padding 5 gives 802-30-10
        // = 762.
        int anchoDisponible = _xLimite - pagina.getCursor().getPointX() - (2 * padding);
        
        // Only the right margin is checked. An overflowing limit throws before anything is
        // appended or the cursor moves.
        if (_xLimite > pagina.puntoFinal.getPointX()) {
            throw new IllegalStateException("ERROR ANCHO TEXTO. El ancho del texto supera el disponible en la etiqueta.");
        }

        // The alignment width given is the absolute limit X, not anchoDisponible.
        pagina.setStrInstrucciones(alinearTexto.justificarTexto(_xLimite, _justificacion));
        pagina.getCursor().incPuntoX(padding);
   
        ArrayList<String> reglones = dividirTextoEnFilas(anchoDisponible, _font.getAncho(), _texto);

        // Loops over every row except the last. With COMPLETO each of those rows gets its own
        // SETSP, and the last row is written after the reset so it is not stretched.
        for (int i = 0; i < reglones.size() - 1; i++) {
            if (_justificacion.equals(alinearTexto.COMPLETO)) {
                pagina.setStrInstrucciones(alinearTexto.espacioEntreLetras(reglones.get(i).length(), _font.getAncho(), anchoDisponible));
            }
            pagina.setStrInstrucciones(escribirTexto(_font, pagina.getCursor(), reglones.get(i)));
            // Each row moves down by the font height plus the row gap. With a height of 21 and a
            // gap of 2, that is 23 dots.
            pagina.getCursor().incPuntoY(_font.getAlto() + puntosEntreLineas);
        }
        
        pagina.setStrInstrucciones(alinearTexto.resetEspacioEntreLetras());
        pagina.setStrInstrucciones(escribirTexto(_font, pagina.getCursor(), reglones.get(reglones.size() - 1)));
        pagina.getCursor().incPuntoY(_font.getAlto() + puntosEntreLineas);
        // Adds one more gap after the block, so the last row is followed by height + 2 * gap in
        // total.
        pagina.getCursor().incPuntoY(puntosEntreLineas);
        // Takes back the padding shift so the cursor returns to the block's starting column.
        pagina.getCursor().incPuntoX(-1 * padding);
    }
    
    protected void adicionesTexto( boolean _negativo, String _bordes, int _xFinal, int _yInicial){
        
        // The corners are A top-left, B top-right, C bottom-left and D bottom-right. The top is
        // _yInicial, the bottom is the cursor's Y after the text, and the width is _xFinal from
        // the current X.
        Cursor cursorA = new Cursor(pagina.puntoReal.getPointX(), _yInicial);
        Cursor cursorB = new Cursor(pagina.puntoReal.getPointX() + _xFinal, _yInicial);
        Cursor cursorC = new Cursor(pagina.puntoReal.getPointX(), pagina.getCursor().getPointY());
        Cursor cursorD = new Cursor(pagina.puntoReal.getPointX() + _xFinal, pagina.getCursor().getPointY());
          
        if (_negativo) {
            // The inverse fill is drawn before the border, over the whole A to D box.
            figura.lineaInversa(cursorA, cursorD);
        }
        switch (_bordes) {
            case Texto.BORDE_SUPERIOR:
                figura.linea(cursorA, cursorB, 2);
                break;
            case Texto.BORDE_INFERIOR:
                figura.linea(cursorC, cursorD, 2);
                break;
            case Texto.BORDE_IZQUIERDO:
                figura.linea(cursorA, cursorC, 2);
                break;
            case Texto.BORDE_DERECHO:
                figura.linea(cursorB, cursorD, 2);
                break;
            case Texto.BORDE_TODOS:
                figura.rectangulo(cursorA, cursorD, 2, false);
                break;
            default:
                break;
        }
    }

    private String escribirTexto(Fuente _fuente, Cursor _punto, String _texto) {
        // Emits a CPCL TEXT line with the font name, size 0 and the cursor's current X and Y.
        return "TEXT " + _fuente.getNombre() + " 0 " + _punto.getPointX() + " " + _punto.getPointY() + " " + _texto + "\r\n";
    }

    private ArrayList<String> dividirTextoEnFilas(int _anchoDisponible, int _anchoLetra, String _texto) {
        ArrayList<String> reglones = new ArrayList<String>();
        // For example, 762 usable dots with 13-dot letters allow 762/13 = 58 letters per row.
        int letrasPorReglon = _anchoDisponible / _anchoLetra;

        while (_texto.length() > letrasPorReglon) {
            // The search runs backward from index letrasPorReglon, so a space right at that index
            // still gives a row of exactly that many letters. The space itself is dropped.
            int finReglon = _texto.lastIndexOf(" ", letrasPorReglon);

            if (finReglon != -1) {
                reglones.add(_texto.substring(0, finReglon));
                _texto = _texto.substring(finReglon + 1);
            } else if (letrasPorReglon == 1) {
                // A one letter row has no room for a hyphen, so it takes one letter.
                reglones.add(_texto.substring(0, 1));
                _texto = _texto.substring(1);
            } else {
                // With no space to break at, the row takes n-1 letters plus a hyphen so it stays n
                // characters long. For example, n = 5 turns "ABCDEFG" into "ABCD-" and leaves
                // "EFG".
                reglones.add(_texto.substring(0, (letrasPorReglon - 1)) + "-");
                _texto = _texto.substring((letrasPorReglon - 1));
            }
        }
        // An empty remainder adds no row, unless the text was empty: it still takes one row.
        if (!_texto.isEmpty() || reglones.isEmpty()) {
            reglones.add(_texto);
        }
        return reglones;
    }

    public abstract void texto(Fuente _font, String _justificacion, String _texto, boolean sombreado, String _bordes) throws Exception;

    public abstract void texto(Fuente _font, String _justificacion, String _texto, boolean sombreado, String _bordes, int _porcentajeArea, int _puntoSalto) throws Exception;
    
    public abstract void texto(Fuente _fuente, String justificacion, String _texto, boolean sombreado, String _bordes, int _porcentajeArea, int _puntoSalto, int _altoLabel) throws Exception;
}
