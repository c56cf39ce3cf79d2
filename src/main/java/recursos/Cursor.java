package recursos;

import texto.Pagina;

/**
 * Dot coordinates on the label. The constants select where saltoCursor leaves the page cursor
 * after a text.
 */
public class Cursor {
    
    // VALORES PARA definir el salto del cursor despues de la impresion de un texto
    public static final int DERECHA = 0;    // SE DEBE SUMAR CON UNA COORDENADA X
    public static final int ABAJO = 1;      // SE DEBE SUMAR CON UNA COORDENADA Y
    public static final int NUEVA_LINEA = 2;// SE DEBE SUMAR CON UNA COORDENADA Y
    public static final int ESTATICO = 3;   // NO SE DEBE SUMAR CON ALGUNOA COORDENADA
    
    private int pointX;
    private int pointY;
    private Pagina pagina;

    public Cursor(int _posX, int _posY) {
        pointX = _posX;
        pointY = _posY;
        
        // Every cursor keeps the Pagina singleton, because saltoCursor moves the page cursor
        // rather than this one.
        pagina = Pagina.getInstance();
    }
    
    public void setPoint(int posX, int posY){
        pointX = posX;
        pointY = posY;
    }

    public int getPointX() {
        return pointX;
    }

    public int getPointY() {
        return pointY;
    }

    protected void setPointX(int _posicion) {
        pointX = _posicion;
    }

    protected void setPointY(int _posicion) {
        pointY = _posicion;
    }

    public void incPuntoY(int _incY) {
        pointY += _incY;
    }

    public void incPuntoX(int _incX) {
        pointX += _incX;
    }

    public void incPuntoXY(int _incX, int _incY) {
        pointX += _incX;
        pointY += _incY;
    }
    
    /**
     * Always replaces pagina.puntoReal. DERECHA moves right by _xLimite and back up to _puntoY.
     * ABAJO stays below the text. NUEVA_LINEA returns to the left margin below the text. ESTATICO
     * keeps X and returns to _puntoY. Any other value acts as NUEVA_LINEA.
     */
    public void saltoCursor(int _salto, int _xLimite, int _puntoY){
        switch (_salto) {
            case DERECHA:   // dejar el cursor a la derecha
                pagina.puntoReal = new Cursor(pagina.puntoReal.getPointX() + _xLimite, _puntoY);
                break;
            case ABAJO:   // dejar el cursor abajo (salto de linea);
                pagina.puntoReal = new Cursor(pagina.puntoReal.getPointX(), pagina.puntoReal.getPointY());
                break;
            case NUEVA_LINEA:   // dejar el cursor abajo en la columna 0 (nueva linea);
                pagina.puntoReal = new Cursor(pagina.puntoInicial.getPointX(), pagina.puntoReal.getPointY());
                break;
            case ESTATICO:      //dejar el cursor a la altura donde empezo el texto.
                pagina.puntoReal = new Cursor(pagina.puntoReal.getPointX(), _puntoY);
                break;
            default:
                pagina.puntoReal = new Cursor(pagina.puntoInicial.getPointX(), pagina.puntoReal.getPointY());
                break;
        }
    }

}
