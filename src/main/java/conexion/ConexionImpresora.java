package conexion;

import com.zebra.sdk.comm.BluetoothConnection;
import com.zebra.sdk.comm.Connection;
import com.zebra.sdk.comm.ConnectionException;
import com.zebra.sdk.printer.ZebraPrinter;
import com.zebra.sdk.printer.ZebraPrinterFactory;
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException;

import java.util.logging.Level;
import java.util.logging.Logger;

import recursos.DemoSleeper;

/**
 * Singleton whose connection, printer and address are static, so every reference shares one
 * Bluetooth link to one printer.
 */
public class ConexionImpresora {

    private static ConexionImpresora conexion;
    private static String bluetooth;
    private static Connection printerConnection;
    private static ZebraPrinter printer;

    //CREAR LA CONEXION CON LA IMPRESORA
    public static ConexionImpresora getInstance(String _bluetooth) throws IllegalStateException, ConnectionException, ZebraPrinterLanguageUnknownException {
        bluetooth = _bluetooth;
        // Opens a new connection and replaces the shared printer on every call, even when the
        // instance already exists; the earlier link is closed first.
        if (conexion != null) {
            conexion.Zebra_Disconnect();
        }
        printer = Zebra_Connect(bluetooth);
        if (conexion == null) {
            conexion = new ConexionImpresora();
        }
        return conexion;
    }

    //RECONECTAR LA IMPRESORA
    public void reconectarImpresora() {
        try {
            // The link is closed before reopening so the shared fields point to the new
            // connection. Failures are only logged, so printer may remain null.
            Zebra_Disconnect();
            printer = Zebra_Connect(bluetooth);
            if (conexion == null) {
                conexion = new ConexionImpresora();
            }
        } catch (ConnectionException | ZebraPrinterLanguageUnknownException ex) {
            Logger.getLogger(ConexionImpresora.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    //MANDAR LA IMPRESION A LA IMPRESORA
    public void enviarImpresion(String _informacion) throws IllegalStateException, ConnectionException, ZebraPrinterLanguageUnknownException {
        // Printer is null after Zebra_Disconnect or a failed reconnect, and its link may have
        // dropped; it reconnects lazily to the last address given, closing the dropped link first.
        if (printer == null || !printer.getConnection().isConnected()) {
            Zebra_Disconnect();
            printer = Zebra_Connect(bluetooth);
        }
        if (printer != null && printer.getConnection().isConnected()) {
            // When not ready, the first matching cause is thrown in this order; if none matches,
            // a general not-ready error is thrown.
            if (printer.getCurrentStatus().isReadyToPrint == false) {
                if (printer.getCurrentStatus().isHeadOpen == true) {
                    throw new IllegalStateException("ERROR EN IMPRESION. La tapa de la impresora esta abierta.");
                }
                if (printer.getCurrentStatus().isHeadCold == true) {
                    throw new IllegalStateException("ERROR EN IMPRESION. El cabezal de impresion aun no esta listo.");
                }
                if (printer.getCurrentStatus().isHeadTooHot == true) {
                    throw new IllegalStateException("ERROR EN IMPRESION. El cabezal de impresion esta sobrecalentado.");
                }
                if (printer.getCurrentStatus().isPaperOut == true) {
                    throw new IllegalStateException("ERROR EN IMPRESION. Impresora sin papel.");
                }
                if (printer.getCurrentStatus().isPaused == true) {
                    throw new IllegalStateException("ERROR EN IMPRESION. Impresora pausada.");
                }
                if (printer.getCurrentStatus().isReceiveBufferFull == true) {
                    throw new IllegalStateException("ERROR EN IMPRESION. Buffer lleno.");
                }
                throw new IllegalStateException("ERROR EN IMPRESION. La impresora no esta lista.");
            } else {
                byte[] configLabel = convertExtendedAscii(_informacion);
                // Writes to printerConnection, the same connection the printer was built on in
                // Zebra_Connect.
                printerConnection.write(configLabel);
                DemoSleeper.sleep(150);
            }
        }
    }

    /**
     * Sets both static fields as a side effect. The connection must be open before the factory
     * queries it, and is closed again when the factory fails.
     */
    private static ZebraPrinter Zebra_Connect(String _bluetooth) throws ConnectionException, ZebraPrinterLanguageUnknownException {
        printerConnection = new BluetoothConnection(_bluetooth);
        printerConnection.open();
        try {
            printer = ZebraPrinterFactory.getInstance(printerConnection);
        } catch (ConnectionException | ZebraPrinterLanguageUnknownException e) {
            printerConnection.close();
            throw e;
        }

        return printer;
    }

    /**
     * Close errors are ignored. printerConnection stays set but closed, and printer is cleared
     * only when a connection existed.
     */
    public void Zebra_Disconnect() {
        try {
            if (printerConnection != null) {
                printerConnection.close();
                printer = null;
            }
        } catch (ConnectionException e) {
        }
    }

    /**
     * One byte per char. Chars above 255 keep only their low 8 bits. Example: 'ñ' (241) gives 241
     * - 256 = -15, byte 0xF1.
     */
    private byte[] convertExtendedAscii(String input) {
        int length = input.length();
        byte[] retVal = new byte[length];

        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);
            if (c < 127) {
                retVal[i] = (byte) c;
            } else {
                retVal[i] = (byte) (c - 256);
            }

        }
        return retVal;
    }
}
