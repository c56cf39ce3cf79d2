/*
 * Three texto variants that differ in how the block width and the final cursor are chosen. The
 * five-argument form runs to the right margin. The seven-argument form takes a percentage of
 * anchoReal and then moves the cursor according to a Cursor constant. The eight-argument form does
 * the same but also fixes the block height. Each one records the starting Y first, so the border
 * can span from it to the cursor that baseTexto leaves.
 */
package texto;

import recursos.Cursor;
import recursos.Fuente;

/**
 * <p>
 * Clase para imprimir Textos. Utilizar el metodo texto para su impresion.
 * </p>
 */
public class Texto extends BaseTexto{
    public static final String BORDE_SUPERIOR   = "SUPERIOR";
    public static final String BORDE_INFERIOR   = "INFERIOR";
    public static final String BORDE_IZQUIERDO  = "IZQUIERDO";
    public static final String BORDE_DERECHO    = "DERECHO";
    public static final String BORDE_TODOS      = "TODOS";
    public static final String BORDE_NINGUNO    = "NINGUNO";
    
    public Texto(int _padding, int _puntoEntreLineas) {
        super(_padding, _puntoEntreLineas);
    }

    @Override
    public void texto(Fuente _font, String _justificacion, String _texto, boolean _negativo, String _bordes) throws Exception{
        int puntoY = pagina.getCursor().getPointY();
        // This width is only for the border; for example, 802-30 = 772. baseTexto gets the
        // margin's absolute X instead.
        int xLimite = pagina.puntoFinal.getPointX() - pagina.getCursor().getPointX();
                
        baseTexto(_font,_justificacion,_texto,pagina.puntoFinal.getPointX());
        adicionesTexto(_negativo, _bordes, xLimite, puntoY);
        
        // Rebuilds the cursor at the same point, so it stays below the text at the original X.
        pagina.puntoReal = new Cursor(pagina.puntoReal.getPointX(), pagina.puntoReal.getPointY());
    }
    
    @Override
    public void texto(Fuente _font, String _justificacion, String _texto, boolean _negativo, String _bordes, int _porcentajeArea, int _puntoSalto) throws Exception{
        int puntoY = pagina.getCursor().getPointY();
        // Integer percentage of the usable width; for example, 772*20/100 = 154 dots.
        int xLimite = pagina.anchoReal * _porcentajeArea / 100;
        
        baseTexto(_font,_justificacion,_texto,pagina.getCursor().getPointX() + xLimite);
        adicionesTexto(_negativo, _bordes, xLimite, puntoY);
        
        pagina.getCursor().saltoCursor(_puntoSalto,xLimite,puntoY);
    }
    
    @Override
    public void texto(Fuente _fuente, String justificacion, String _texto, boolean sombreado, String _bordes, int _porcentajeArea, int _puntoSalto, int _altoLabel) throws Exception{
        int puntoY = pagina.getCursor().getPointY();
        int xLimite = pagina.anchoReal * _porcentajeArea / 100;
        
        baseTexto(_fuente,justificacion,_texto,pagina.getCursor().getPointX() + xLimite);
        
        // Throws when the wrapped text has run past the fixed height measured from the starting Y.
        if (puntoY + _altoLabel < pagina.getCursor().getPointY()){
            throw new IllegalStateException("ERROR ALTO PARRAFO. La altura del parrafo es menor a lo minimo necesario para su impresion.");
        }
        
        // Moves the cursor to the bottom of the fixed height, so the fill and border cover the
        // full height even when the text is shorter.
        pagina.puntoReal = new Cursor(pagina.getCursor().getPointX(), puntoY + _altoLabel);
                
        adicionesTexto(sombreado, _bordes, xLimite, puntoY);
        
        pagina.getCursor().saltoCursor(_puntoSalto,xLimite,puntoY);
    }
    
}
