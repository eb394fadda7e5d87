/*
 * Builds two fixed lists of relative positions, each point given as a width fraction and a height
 * fraction. carBuJianList returns 19 points and carCheShenPoint returns 17, each in the order p,
 * p1, p2 and so on, so a caller can match points to items by index. Each call makes new
 * PointSimple objects and a new LinkedList, so changing a returned list or point does not affect
 * later calls.
 */
package com.mirotor.antqueen.ui.record.bean;

import java.util.LinkedList;

public class PointList {
    /**
     * Sets each point's two scales, then appends all 19 in index order; p is index 0 and p18 is
     * index 18.
     */
    public static LinkedList<PointSimple> carBuJianList(){
        LinkedList<PointSimple> pointCarBuJianList=new LinkedList<>();
        PointSimple p= new PointSimple();
        PointSimple p1= new PointSimple();
        PointSimple p2= new PointSimple();
        PointSimple p3= new PointSimple();
        PointSimple p4= new PointSimple();
        PointSimple p5= new PointSimple();
        PointSimple p6= new PointSimple();
        PointSimple p7= new PointSimple();
        PointSimple p8= new PointSimple();
        PointSimple p9= new PointSimple();
        PointSimple p10= new PointSimple();
        PointSimple p11= new PointSimple();
        PointSimple p12= new PointSimple();
        PointSimple p13= new PointSimple();
        PointSimple p14= new PointSimple();
        PointSimple p15= new PointSimple();
        PointSimple p16= new PointSimple();
        PointSimple p17= new PointSimple();
        PointSimple p18= new PointSimple();
        // Every value here lies between 0 and 1; taken as a fraction of a width of 1000 and a
        // height of 500, p1 is at 0.58 * 1000 = 580 and 0.33 * 500 = 165.
        p.width_scale=0.05f;
        p.height_scale=0.01f;
        p1.width_scale=0.58f;
        p1.height_scale=0.33f;
        p2.width_scale=0.75f;
        p2.height_scale=0.27f;
        p3.width_scale=0.89f;
        p3.height_scale=0.21f;
        p4.width_scale=0.87f;
        p4.height_scale=0.11f;
        p5.width_scale=0.34f;
        p5.height_scale=0.68f;
        p6.width_scale=0.95f;
        p6.height_scale=0.24f;
        p7.width_scale=0.499f;
        p7.height_scale=0.638f;
        p8.width_scale=0.065f;
        p8.height_scale=0.80f;
        p9.width_scale=0.82f;
        p9.height_scale=0.28f;
        p10.width_scale=0.935f;
        p10.height_scale=0.34f;
        p11.width_scale=0.75f;
        p11.height_scale=0.07f;
        p12.width_scale=0.55f;
        p12.height_scale=0.005f;
        p13.width_scale=0.369f;
        p13.height_scale=0.40f;
        p14.width_scale=0.15f;
        p14.height_scale=0.41f;
        p15.width_scale=0.80f;
        p15.height_scale=0.17f;
        p16.width_scale=0.63f;
        p16.height_scale=0.69f;
        p17.width_scale=0.68f;
        p17.height_scale=0.39f;
        p18.width_scale=0.1f;
        // This literal is a double with no f suffix; the other literals are floats that widen to
        // double on assignment, so 0.58f is stored as about 0.5799999833 rather than exactly 0.58.
        p18.height_scale=0.01;
        // The add order fixes each point's index, so reordering these lines changes which point a
        // caller gets at a given index.
        pointCarBuJianList.add(p);
        pointCarBuJianList.add(p1);
        pointCarBuJianList.add(p2);
        pointCarBuJianList.add(p3);
        pointCarBuJianList.add(p4);
        pointCarBuJianList.add(p5);
        pointCarBuJianList.add(p6);
        pointCarBuJianList.add(p7);
        pointCarBuJianList.add(p8);
        pointCarBuJianList.add(p9);
        pointCarBuJianList.add(p10);
        pointCarBuJianList.add(p11);
        pointCarBuJianList.add(p12);
        pointCarBuJianList.add(p13);
        pointCarBuJianList.add(p14);
        pointCarBuJianList.add(p15);
        pointCarBuJianList.add(p16);
        pointCarBuJianList.add(p17);
        pointCarBuJianList.add(p18);
        return pointCarBuJianList;
    }

    /**
     * Builds 17 points the same way, with new objects on each call and indices 0 to 16 following p
     * through p16.
     */
    public static LinkedList<PointSimple> carCheShenPoint(){
        LinkedList<PointSimple> pointCarShenList=new LinkedList<>();
        PointSimple p= new PointSimple();
        PointSimple p1= new PointSimple();
        PointSimple p2= new PointSimple();
        PointSimple p3= new PointSimple();
        PointSimple p4= new PointSimple();
        PointSimple p5= new PointSimple();
        PointSimple p6= new PointSimple();
        PointSimple p7= new PointSimple();
        PointSimple p8= new PointSimple();
        PointSimple p9= new PointSimple();
        PointSimple p10= new PointSimple();
        PointSimple p11= new PointSimple();
        PointSimple p12= new PointSimple();
        PointSimple p13= new PointSimple();
        PointSimple p14= new PointSimple();
        PointSimple p15= new PointSimple();
        PointSimple p16= new PointSimple();
        // Several points share a height: p3, p4 and p5 all use 0.095, p8 to p10 all use 0.81, and
        // p11 to p16 all use 0.458, differing only in width.
        p.width_scale=0.005f;
        p.height_scale=0.04f;
        p1.width_scale=0.505f;
        p1.height_scale=0.005f;
        p2.width_scale=0.671f;
        p2.height_scale=0.158f;
        p3.width_scale=0.558f;
        p3.height_scale=0.095f;
        p4.width_scale=0.459f;
        p4.height_scale=0.095f;
        p5.width_scale=0.36f;
        p5.height_scale=0.095f;
        p6.width_scale=0.505f;
        p6.height_scale=0.90f;
        p7.width_scale=0.66f;
        p7.height_scale=0.77f;
        p8.width_scale=0.558f;
        p8.height_scale=0.81f;
        p9.width_scale=0.459f;
        p9.height_scale=0.81f;
        p10.width_scale=0.36f;
        p10.height_scale=0.81f;
        p11.width_scale=0.541f;
        p11.height_scale=0.458f;
        p12.width_scale=0.85f;
        p12.height_scale=0.458f;
        p13.width_scale=0.9f;
        p13.height_scale=0.458f;
        p14.width_scale=0.15f;
        p14.height_scale=0.458f;
        p15.width_scale=0.11f;
        p15.height_scale=0.458f;
        p16.width_scale=0.04f;
        p16.height_scale=0.458f;
        // Index order matches p through p16, as in the other method.
        pointCarShenList.add(p);
        pointCarShenList.add(p1);
        pointCarShenList.add(p2);
        pointCarShenList.add(p3);
        pointCarShenList.add(p4);
        pointCarShenList.add(p5);
        pointCarShenList.add(p6);
        pointCarShenList.add(p7);
        pointCarShenList.add(p8);
        pointCarShenList.add(p9);
        pointCarShenList.add(p10);
        pointCarShenList.add(p11);
        pointCarShenList.add(p12);
        pointCarShenList.add(p13);
        pointCarShenList.add(p14);
        pointCarShenList.add(p15);
        pointCarShenList.add(p16);
        return pointCarShenList;
    }



}
