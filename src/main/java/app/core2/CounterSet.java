/*
 * Keeps a large block of public int counters next to a fixed array of twelve handlers, each
 * constructed with a reference to this same set. IndexedCounterHandler, IndexedCounterUpdater and
 * IndexedCounterReader each appear three times, with indices 0, 1 and 2; CounterObserver,
 * NativeCounterHandler and CounterMonitor appear once each.
 */
package app.core2;

/** Integer counters shared with the handlers in {@link #handlers}, each of which receives this set. */
public final class CounterSet
{
    /**
     * Lowercase groups A to Z and uppercase groups A to F have four fields each (base, 0, 1, 2),
     * while uppercase G to Z have three (base, 0, 1), giving 188 counters that all start at zero.
     */
    public int lowerA,lowerA0,lowerA1,lowerA2,lowerB,lowerB0,lowerB1,lowerB2,lowerC,lowerC0,lowerC1,lowerC2,lowerD,lowerD0,lowerD1,lowerD2
              ,lowerE,lowerE0,lowerE1,lowerE2,lowerF,lowerF0,lowerF1,lowerF2,lowerG,lowerG0,lowerG1,lowerG2,lowerH,lowerH0,lowerH1,lowerH2
              ,lowerI,lowerI0,lowerI1,lowerI2,lowerJ,lowerJ0,lowerJ1,lowerJ2,lowerK,lowerK0,lowerK1,lowerK2,lowerL,lowerL0,lowerL1,lowerL2
              ,lowerM,lowerM0,lowerM1,lowerM2,lowerN,lowerN0,lowerN1,lowerN2,lowerO,lowerO0,lowerO1,lowerO2,lowerP,lowerP0,lowerP1,lowerP2
              ,lowerQ,lowerQ0,lowerQ1,lowerQ2,lowerR,lowerR0,lowerR1,lowerR2,lowerS,lowerS0,lowerS1,lowerS2,lowerT,lowerT0,lowerT1,lowerT2
              ,lowerU,lowerU0,lowerU1,lowerU2,lowerV,lowerV0,lowerV1,lowerV2,lowerW,lowerW0,lowerW1,lowerW2,lowerX,lowerX0,lowerX1,lowerX2
              ,lowerY,lowerY0,lowerY1,lowerY2,lowerZ,lowerZ0,lowerZ1,lowerZ2
              ,upperA,upperA0,upperA1,upperA2,upperB,upperB0,upperB1,upperB2,upperC,upperC0,upperC1,upperC2
              ,upperD,upperD0,upperD1,upperD2,upperE,upperE0,upperE1,upperE2,upperF,upperF0,upperF1,upperF2
              ,upperG,upperG0,upperG1,upperH,upperH0,upperH1,upperI,upperI0,upperI1,upperJ,upperJ0,upperJ1
              ,upperK,upperK0,upperK1,upperL,upperL0,upperL1,upperM,upperM0,upperM1,upperN,upperN0,upperN1
              ,upperO,upperO0,upperO1,upperP,upperP0,upperP1,upperQ,upperQ0,upperQ1,upperR,upperR0,upperR1
              ,upperS,upperS0,upperS1,upperT,upperT0,upperT1,upperU,upperU0,upperU1,upperV,upperV0,upperV1
              ,upperW,upperW0,upperW1,upperX,upperX0,upperX1,upperY,upperY0,upperY1,upperZ,upperZ0,upperZ1;

    /**
     * Built as a field initializer, so each handler receives this while the object is still being
     * constructed; the counters already hold their zero defaults at that point.
     */
    public final CounterHandler[] handlers=new CounterHandler[]{
        new IndexedCounterHandler(this,0),new CounterObserver(this),new IndexedCounterHandler(this,1),new IndexedCounterUpdater(this,1),new IndexedCounterReader(this,1),new app.nativeads.NativeCounterHandler(this)
       ,new IndexedCounterHandler(this,2),new IndexedCounterUpdater(this,2),new IndexedCounterReader(this,2)
       ,new CounterMonitor(this),new IndexedCounterUpdater(this,0),new IndexedCounterReader(this,0)};
}
