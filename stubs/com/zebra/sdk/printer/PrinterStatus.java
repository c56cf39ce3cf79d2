// Stand-in for Zebra's Link-OS SDK and a printer: only the members that ConexionImpresora calls.
package com.zebra.sdk.printer;

/**
 * A printer's state: each fault is set when its name appears in _estado, and the printer is
 * ready only when _estado is empty.
 */
public class PrinterStatus {

    public boolean isReadyToPrint;
    public boolean isHeadOpen;
    public boolean isHeadCold;
    public boolean isHeadTooHot;
    public boolean isPaperOut;
    public boolean isPaused;
    public boolean isReceiveBufferFull;

    PrinterStatus(String _estado) {
        isReadyToPrint = _estado.isEmpty();
        isHeadOpen = _estado.contains("isHeadOpen");
        isHeadCold = _estado.contains("isHeadCold");
        isHeadTooHot = _estado.contains("isHeadTooHot");
        isPaperOut = _estado.contains("isPaperOut");
        isPaused = _estado.contains("isPaused");
        isReceiveBufferFull = _estado.contains("isReceiveBufferFull");
    }
}
