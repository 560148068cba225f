/*
 * Finds a 2D code's corners in a binary image, works out its orientation and module counts from
 * black/white transitions along its sides, and samples it into a module grid. detect drives the
 * whole path. WhiteRectangleDetector supplies four points, and computeEdge scores the four sides
 * by transition count. The two sides with the fewest transitions must meet at one corner. The
 * corner they miss is then pushed outward by findAlternateCenter or findCenterFromTwoEdges before
 * sampleGrid maps the grid. The only state is the image and the corner finder, both fixed at
 * construction and read by later calls.
 */
package pattern.detect;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DetectorResult;
import com.google.zxing.common.GridSampler;
import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.common.detector.WhiteRectangleDetector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Locates a square or rectangular 2D code from its corner points and samples its module grid.
 */
public final class GridDetector {
  /**
   * Binary image read by computeEdge, isInImage and sampleGrid.
   */
  private final BitMatrix image;
  private final WhiteRectangleDetector finder;

  /**
   * Building the WhiteRectangleDetector can throw NotFoundException, so a detector exists only for
   * an image the corner finder accepts.
   */
  public GridDetector(BitMatrix image) throws NotFoundException {
    this.image = image;
    finder = new WhiteRectangleDetector(image);
  }

  /**
   * Rectangular variant of findAlternateCenter: bottomRight is pushed one module outward, with
   * module sizes taken separately from the top (dimensionTop modules) and the side (dimensionSide
   * modules). A lone in-image candidate wins. If both are inside, the one whose counts to
   * bottomLeft and topRight sit nearest the expected dimensions wins, with ties going to c. The
   * result is null if neither candidate is inside.
   */
  private ResultPoint findCenterFromTwoEdges(ResultPoint topLeft,
                                                 ResultPoint topRight,
                                                 ResultPoint bottomLeft,
                                                 ResultPoint bottomRight,
                                                 int dimensionTop,
                                                 int dimensionSide) {

    // Pixels per module along the top edge, e.g. a 120-pixel edge with dimensionTop 24 gives 5.
    float horizontal = (float) distance(topLeft, topRight) / dimensionTop;
    int distanceBC = distance(bottomLeft, bottomRight);
    // Unit direction from bottomLeft toward bottomRight, so c lies one top-module width beyond
    // bottomRight along the bottom edge.
    float xBias = (bottomRight.getX() - bottomLeft.getX()) / distanceBC;
    float yBias = (bottomRight.getY() - bottomLeft.getY()) / distanceBC;

    float x = bottomRight.getX() + xBias * horizontal;
    float y = bottomRight.getY() + yBias * horizontal;
    ResultPoint c = new ResultPoint(x, y);

    float vertical = (float) distance(topLeft, bottomLeft) / dimensionSide;
    int distanceAC = distance(topRight, bottomRight);
    // Unit direction from topRight toward bottomRight, so altC extends the right edge by one
    // side-module height.
    float xBias2 = (bottomRight.getX() - topRight.getX()) / distanceAC;
    float yBias2 = (bottomRight.getY() - topRight.getY()) / distanceAC;

    float x2 = bottomRight.getX() + xBias2 * vertical;
    float y2 = bottomRight.getY() + yBias2 * vertical;
    ResultPoint altC = new ResultPoint(x2, y2);

    if (!isInImage(c)) {
      if (isInImage(altC)) {
        return altC;
      }
      return null;
    }
    if (!isInImage(altC)) {

      return c;
    }


    // Total miss against the expected counts, e.g. counts 22 and 15 against 24 and 16 give 2 + 1 =
    // 3.
    int scoreC =
        Math.abs(dimensionTop - computeEdge(bottomLeft, c).getScore()) + Math.abs(dimensionSide - computeEdge(topRight, c).getScore());
    int scoreAltC =
        Math.abs(dimensionTop - computeEdge(bottomLeft, altC).getScore()) +
        Math.abs(dimensionSide - computeEdge(topRight, altC).getScore());
    if (scoreC <= scoreAltC) {

      return c;
    }


    return altC;
  }

  /**
   * Tallies how often each corner appears as an endpoint; a corner shared by both chosen edges
   * ends with 2, the others with 1.
   */
  private static void countPoint(Map<ResultPoint, Integer> pattern,
                                 ResultPoint point) {
    Integer existingValue = pattern.get(point);
    pattern.put(point, existingValue == null ? 1 : 1 + existingValue);
  }

  /**
   * Counts the black/white transitions along the line between the two points.
   *
   * @param from first point
   * @param to   second point
   * @return {@link EdgeScore} holding both points and the number of transitions
   */
  private EdgeScore computeEdge(ResultPoint from, ResultPoint to) {
    // Coordinates are truncated to whole pixels before the line is walked.
    int fromX = (int) from.getX();
    int fromY = (int) from.getY();
    int toX = (int) to.getX();
    int toY = (int) to.getY();
    // For steep lines the axes are swapped so the loop always steps along the longer axis, one
    // pixel per step as in Bresenham's algorithm; every image read swaps them back.
    boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
    if (steep) {
      int temp = fromX;
      fromX = fromY;
      fromY = temp;
      temp = toX;
      toX = toY;
      toY = temp;
    }

    int dx = Math.abs(toX - fromX);
    int dy = Math.abs(toY - fromY);
    // Bresenham error term: it starts at -dx/2 and gains dy per step, and once it turns positive
    // the minor coordinate moves and dx is subtracted. E.g. with dx 10 and dy 4 it goes -5, -1, 3,
    // so y advances on the third step.
    int error = -dx / 2;
    int xstep = fromX < toX ? 1 : -1;
    int ystep = fromY < toY ? 1 : -1;


    int state = 0;


    // Colour of the starting pixel; only changes away from it are counted, so a line of one colour
    // scores 0.
    boolean inBlack = image.get(steep ? fromY : fromX, steep ? fromX : fromY);

    // The loop stops when x reaches toX, so the end pixel is never read and from equal to to
    // scores 0.
    for (int x = fromX, y = fromY; x != toX; x += xstep) {

      boolean isBlack = image.get(steep ? y : x, steep ? x : y);
      // Each colour change counts once, e.g. white, black, white, black along the line gives 3.
      if (isBlack != inBlack) {
        state++;
        inBlack = isBlack;
      }


      error += dy;
      if (error > 0) {
        // Keeps the minor coordinate from stepping past the endpoint.
        if (y == toY) {
          break;
        }
        y += ystep;
        error -= dx;
      }
    }


    return new EdgeScore(from, to, state);
  }

  /**
   * Used to reject corner estimates pushed past the image border.
   */
  private boolean isInImage(ResultPoint c) {
    return c.getX() >= 0 && c.getX() < image.getWidth() && c.getY() > 0 && c.getY() < image.getHeight();
  }

  /**
   * Maps a dimensionX by dimensionY grid onto the quadrilateral with GridSampler, reading each
   * module at its centre (offset 0.5). The argument order ties topLeft to (0.5, 0.5), bottomRight
   * to (dimensionX - 0.5, 0.5), bottomLeft to (dimensionX - 0.5, dimensionY - 0.5) and topRight to
   * (0.5, dimensionY - 0.5). A NotFoundException from the sampler propagates.
   */
  private static BitMatrix sampleGrid(BitMatrix image,
                                      ResultPoint topLeft,
                                      ResultPoint topRight,
                                      ResultPoint bottomLeft,
                                      ResultPoint bottomRight,
                                      int dimensionX,
                                      int dimensionY) throws NotFoundException {


    GridSampler sampler = GridSampler.getInstance();







    return sampler.sampleGrid(image,
                         dimensionX,
                         dimensionY,
                         0.5f,
                         0.5f,
                         dimensionX - 0.5f,
                         0.5f,
                         dimensionX - 0.5f,
                         dimensionY - 0.5f,
                         0.5f,
                         dimensionY - 0.5f,
                         topLeft.getX(),
                         topLeft.getY(),
                         bottomRight.getX(),
                         bottomRight.getY(),
                         bottomLeft.getX(),
                         bottomLeft.getY(),
                         topRight.getX(),
                         topRight.getY());
  }

  /**
   * Square variant of findCenterFromTwoEdges, where one dimension sizes both the top and the side
   * module. When both candidates are inside, the one whose counts to bottomLeft and topRight
   * differ least wins, since a square's two edges should count alike. Ties go to c, and null means
   * neither candidate is inside.
   */
  private ResultPoint findAlternateCenter(ResultPoint topLeft,
                                              ResultPoint topRight,
                                              ResultPoint bottomLeft,
                                              ResultPoint bottomRight,
                                              int dimension) {

    float horizontal = (float) distance(topLeft, topRight) / dimension;
    int distanceBC = distance(bottomLeft, bottomRight);
    float xBias = (bottomRight.getX() - bottomLeft.getX()) / distanceBC;
    float yBias = (bottomRight.getY() - bottomLeft.getY()) / distanceBC;

    float x = bottomRight.getX() + xBias * horizontal;
    float y = bottomRight.getY() + yBias * horizontal;
    ResultPoint c = new ResultPoint(x, y);

    float vertical = (float) distance(topLeft, bottomLeft) / dimension;
    int distanceAC = distance(topRight, bottomRight);
    float xBias2 = (bottomRight.getX() - topRight.getX()) / distanceAC;
    float yBias2 = (bottomRight.getY() - topRight.getY()) / distanceAC;

    float x2 = bottomRight.getX() + xBias2 * vertical;
    float y2 = bottomRight.getY() + yBias2 * vertical;
    ResultPoint altC = new ResultPoint(x2, y2);

    if (!isInImage(c)) {
      if (isInImage(altC)) {
        return altC;
      }
      return null;
    }
    if (!isInImage(altC)) {

      return c;
    }


    // E.g. counts 18 and 17 score 1, beating 18 and 14, which score 4.
    int scoreC =
        Math.abs(computeEdge(bottomLeft, c).getScore() - computeEdge(topRight, c).getScore());
    int scoreAltC =
        Math.abs(computeEdge(bottomLeft, altC).getScore() - computeEdge(topRight, altC).getScore());
    if (scoreC <= scoreAltC) {

      return c;
    }


    return altC;
  }

  /**
   * Pixel distance rounded to the nearest int; the direction divisions above use this rounded
   * length.
   */
  private static int distance(ResultPoint a, ResultPoint b) {
    return MathUtils.round(ResultPoint.distance(a, b));
  }







  /**
   * Returns the sampled grid and the final corners in the order nc, nb, na, nd. It throws
   * NotFoundException when the corner finder fails, when the two fewest-transition edges share no
   * corner, or when sampling fails.
   */
  public DetectorResult detect() throws NotFoundException {
    // Indices 0 to 3 are named below, but only the sides 0-1, 0-2, 1-3 and 2-3 matter, because the
    // roles are re-derived from transition counts.
    ResultPoint[] cornerPoints = finder.detect();





    ResultPoint topLeft = cornerPoints[0];
    ResultPoint topRight = cornerPoints[1];
    ResultPoint bottomLeft = cornerPoints[2];
    ResultPoint bottomRight = cornerPoints[3];



    // One score per side of the quadrilateral 0-1-3-2.
    List<EdgeScore> edgeScores = new ArrayList<EdgeScore>(4);
    edgeScores.add(computeEdge(topLeft, topRight));
    edgeScores.add(computeEdge(topLeft, bottomLeft));
    edgeScores.add(computeEdge(topRight, bottomRight));
    edgeScores.add(computeEdge(bottomLeft, bottomRight));
    // Ascending by transition count, so edgeA and edgeB are the two sides crossing the fewest
    // colour changes.
    Collections.sort(edgeScores, new ScoreComparator());
    EdgeScore edgeA = edgeScores.get(0);
    EdgeScore edgeB = edgeScores.get(1);


    // Adjacent edges give three keys, one counted twice; opposite edges give four keys, each
    // counted once.
    Map<ResultPoint, Integer> pattern = new HashMap<ResultPoint, Integer>();
    countPoint(pattern, edgeA.from());
    countPoint(pattern, edgeA.to());
    countPoint(pattern, edgeB.from());
    countPoint(pattern, edgeB.to());


    ResultPoint[] corners = new ResultPoint[3];
    int pos = 0;
    ResultPoint toppos = null;
    ResultPoint leftpos = null;
    ResultPoint rightpos = null;
    // The corner counted twice becomes toppos, and the single ones fill leftpos and rightpos in
    // HashMap iteration order, which orderBestPatterns later reorders. With four singles, rightpos
    // takes the last one and toppos stays null.
    for (Map.Entry<ResultPoint, Integer> entry : pattern.entrySet()) {
      ResultPoint point = entry.getKey();
      int value = entry.getValue();








      if (value == 2) {
        toppos = point;
      } else {
        if (pos == 0) {
          leftpos = point;
        } else {
          rightpos = point;
        }
        pos++;
      }
    }


    // Reached when the two edges are opposite, leaving no shared corner.
    if (toppos == null || leftpos == null || rightpos == null) {
      throw NotFoundException.getNotFoundInstance();
    }







































    corners[0] = leftpos;
    corners[1] = toppos;
    corners[2] = rightpos;

    // Reorders in place: the point facing the longest of the three distances, here the shared
    // corner, goes to index 1, and the other two are ordered by turn direction.
    ResultPoint.orderBestPatterns(corners);




    ResultPoint na = corners[0];
    ResultPoint nb = corners[1];
    ResultPoint nc = corners[2];



    // nd is the corner outside both chosen edges, found by testing which original point is absent
    // from pattern.
    ResultPoint nd;




    // The fourth corner is the one not touched by the two shortest edges.
    if (pattern.containsKey(topLeft)) {
      if (!pattern.containsKey(topRight)) {nd = topRight;}
      else if (!pattern.containsKey(bottomLeft)) {nd = bottomLeft;}
      else {nd = bottomRight;}
    } else {
      nd = topLeft;
    }






    // Transition counts along the two sides meeting at nd serve as module-count estimates.
    int edgeSizeA = computeEdge(na, nd).getScore();
    int edgeSizeC = computeEdge(nc, nd).getScore();




    // Each count is rounded up to even and then gets 2 added, e.g. 11 becomes 14 and 12 becomes
    // 14.
    if ((edgeSizeA & 1) == 1) {
      edgeSizeA += 1;
    }
    edgeSizeA += 2;

    if ((edgeSizeC & 1) == 1) {
      edgeSizeC += 1;
    }
    edgeSizeC += 2;




    BitMatrix bits = null;
    ResultPoint sign;
    // E.g. sizes 14 and 20 give 56 < 140 and 80 < 98, so square; sizes 12 and 22 fail because 88
    // is not below 84, so rectangular.
    int ratioLow = 4;
    int ratioHigh = 7;


    // Treated as square while neither edge size reaches 7/4 of the other.
    if (edgeSizeA * ratioLow < edgeSizeC * ratioHigh && edgeSizeC * ratioLow < edgeSizeA * ratioHigh) {

      // nb is passed as topLeft, na as topRight, nc as bottomLeft and nd as bottomRight, so nd is
      // the corner moved; with no in-image candidate nd keeps its found position.
      sign = findAlternateCenter(nb, na, nc, nd, Math.min(edgeSizeC, edgeSizeA));
      if (sign != null) {
        nd = sign;
      }
      // Recounted after nd moves: the larger count plus 1, rounded up to even, sizes both axes,
      // e.g. 17 gives 18 and 18 gives 20.
      int dimension = Math.max(computeEdge(nc, nd).getScore(), computeEdge(na, nd).getScore());
      dimension += 1;
      if ((dimension & 1) == 1) {
        dimension += 1;
      }

      // In sampleGrid's mapping nc-nd spans the grid's x axis and na-nd its y axis.
      bits = sampleGrid(image,
                         nc,
                         nb,
                         na,
                         nd,
                         dimension,
                         dimension);
    }
    else {
      // edgeSizeC sets the top module size and edgeSizeA the side, each checked against its own
      // expected count.
      sign = findCenterFromTwoEdges(nb, na, nc, nd, edgeSizeC, edgeSizeA);
      if (sign != null) {
        nd = sign;
      }
      // Each side is recounted to the moved nd and rounded up to even without the square case's
      // +1, e.g. 21 becomes 22 and 16 stays 16.
      int edgeSizeX = computeEdge(nc, nd).getScore();
      int edgeSizeY = computeEdge(na, nd).getScore();
      if ((edgeSizeX & 1) == 1) {
        edgeSizeX += 1;
      }
      if ((edgeSizeY & 1) == 1) {
        edgeSizeY += 1;
      }


      bits = sampleGrid(image,
                         nc,
                         nb,
                         na,
                         nd,
                         edgeSizeX,
                         edgeSizeY);
    }

    // Corner order matches the arguments given to sampleGrid.
    return new DetectorResult(bits, new ResultPoint[]{nc, nb, na, nd});
  }

  /**
   * Immutable record of an edge's endpoints and transition count; detect uses the endpoints as
   * pattern keys.
   */
  private static final class EdgeScore {
    private final ResultPoint from;
    ResultPoint from() {return from;}
    private final ResultPoint to;
    ResultPoint to() {return to;}
    private final int score;
    int getScore() {return score;}
    private EdgeScore(ResultPoint from, ResultPoint to, int score) {
      this.from = from;
      this.to = to;
      this.score = score;
    }

    @Override
    public String toString() {
      return from + "/" + to + '/' + score;
    }
  }


  /**
   * Orders edges by ascending transition count.
   */
  private static final class ScoreComparator implements Serializable, Comparator<EdgeScore> {
    @Override
    public int compare(EdgeScore o1, EdgeScore o2) {
      return o1.getScore() - o2.getScore();
    }
  }

}
