/*
 * Reads one Lottie gradient-stroke object from a JsonReader into a GradientStroke. It loops over
 * the object's keys, passes animated values to AnimatableValueParser and reads the nested gradient
 * and dash structures inline. Unknown keys are skipped. Keys that never appear leave their fields
 * null.
 */
package unnamed;

import android.util.JsonReader;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.AnimatableValueParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientStrokeParser {

    /**
     * The reader must already be inside the stroke object: this method neither begins nor ends it,
     * and stops when hasNext reports no more keys, so the caller closes the object.
     */
    public static GradientStroke parseGradientStroke(JsonReader reader, LottieComposition composition) throws IOException {
        String name = null;
        GradientType gradientType = null;
        AnimatableGradientColorValue color = null;
        AnimatableIntegerValue opacity = null;
        AnimatablePointValue startPoint = null;
        AnimatablePointValue endPoint = null;
        AnimatableFloatValue width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;

        AnimatableFloatValue offset = null;
        List<AnimatableFloatValue> dashPattern = new ArrayList<>();


        while (reader.hasNext()) {
            switch (reader.nextName()) {
                case "nm":
                    name = reader.nextString();
                    break;
                case "g":
                    // Stays -1 unless "p" comes before "k" in the gradient object, because the
                    // color parser gets whatever count has been read by then.
                    int pointCount = -1;


                    reader.beginObject();
                    while (reader.hasNext()) {
                        switch (reader.nextName()) {
                            case "p":
                                pointCount = reader.nextInt();
                                break;
                            case "k":
                                color = AnimatableValueParser.parseGradientColor(reader, composition, pointCount);
                                break;
                            default:
                                reader.skipValue();
                        }
                    }
                    reader.endObject();
                    break;
                case "o":
                    opacity = AnimatableValueParser.parseInteger(reader, composition);
                    break;
                case "t":
                    // A value of 1 selects Linear; every other number, such as 2, selects Radial.
                    gradientType = reader.nextInt() == 1 ? GradientType.Linear : GradientType.Radial;
                    break;
                case "s":
                    startPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case "e":
                    endPoint = AnimatableValueParser.parsePoint(reader, composition);
                    break;
                case "w":
                    width = AnimatableValueParser.parseFloat(reader, composition);
                    break;
                case "lc":
                    // Cap and join codes are 1-based: "lc": 1 picks the first LineCapType constant
                    // and "lc": 2 the second. A code of 0 or one past the constant count throws
                    // ArrayIndexOutOfBoundsException.
                    capType = ShapeStroke.LineCapType.values()[reader.nextInt() - 1];
                    break;
                case "lj":
                    joinType = ShapeStroke.LineJoinType.values()[reader.nextInt() - 1];
                    break;
                // Each dash entry is an object naming its role in "n" with its value in "v": "o"
                // sets the dash offset, "d" and "g" append to the pattern in array order, and any
                // other name is dropped.
                case "d":
                    reader.beginArray();
                    while (reader.hasNext()) {
                        String n = null;
                        AnimatableFloatValue val = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            switch (reader.nextName()) {
                                case "n":
                                    n = reader.nextString();
                                    break;
                                case "v":
                                    val = AnimatableValueParser.parseFloat(reader, composition);
                                    break;
                                default:
                                    reader.skipValue();
                            }
                        }
                        reader.endObject();
                        if (n.equals("o")) {
                            offset = val;
                        } else if (n.equals("d") || n.equals("g")) {
                            dashPattern.add(val);
                        }
                    }
                    reader.endArray();
                    // A lone value is repeated so dash and gap have equal length: a pattern of [4]
                    // becomes [4, 4].
                    if (dashPattern.size() == 1) {
                        dashPattern.add(dashPattern.get(0));
                    }
                    break;
                default:
                    reader.skipValue();
            }
        }

        // If no "d" key was seen, dashPattern is passed as an empty list, not null.
        return new GradientStroke(name, gradientType, color, opacity, startPoint, endPoint, width, capType, joinType,
                dashPattern, offset);
    }
}
