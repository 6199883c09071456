package com.example.gymapplication;

/**
 * One week card of the plan: its week number, its first day (0 for a rest card), the day numbers of
 * its four circles (0 past the last day) and the mean result of its days.
 */
public class Dias {
    int semaana;
    int dia;
    int circleDay1;
    int circleDay2;
    int circleDay3;
    int circleDay4;
    int porcentaje;

    public Dias(int semaana, int dia, int circleDay1, int circleDay2, int circleDay3, int circleDay4, int porcentaje) {
        this.semaana = semaana;
        this.dia = dia;
        this.circleDay1 = circleDay1;
        this.circleDay2 = circleDay2;
        this.circleDay3 = circleDay3;
        this.circleDay4 = circleDay4;
        this.porcentaje = porcentaje;
    }

    public int getSemaana() {
        return semaana;
    }

    public int getDia() {
        return dia;
    }

    public int getCircleDay1() {
        return circleDay1;
    }

    public int getCircleDay2() {
        return circleDay2;
    }

    public int getCircleDay3() {
        return circleDay3;
    }

    public int getCircleDay4() {
        return circleDay4;
    }

    public int getPorcentaje() {
        return porcentaje;
    }
}
