package com.midevio.worker.coordinates;

import com.midevio.worker.data.model.Coordinates;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The map code passes latitude then longitude; Coordinates keeps them apart. */
public class CoordinatesFactoryTest {
    @Test
    public void latitudeAndLongitudeKeepTheirPlaces() {
        Coordinates bastille = CoordinatesFactory.INSTANCE.create(48.8546, 2.3722);
        assertEquals(48.8546, bastille.getLatitude(), 0);
        assertEquals(2.3722, bastille.getLongitude(), 0);
    }
}
