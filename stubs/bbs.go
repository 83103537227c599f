// Stand-in for the native BBS library, not that library: key pairs and the BBS signature and proof
// of the IETF BBS draft's BLS12-381-SHA-256 ciphersuite, over circl's BLS12-381.
package main

import (
	"crypto"
	"crypto/rand"
	"encoding/binary"
	"sort"

	bls "github.com/cloudflare/circl/ecc/bls12381"
	"github.com/cloudflare/circl/expander"
)

const apiID = "BBS_BLS12381G1_XMD:SHA-256_SSWU_RO_H2G_HM2S_"

type keyPair struct {
	sk *bls.Scalar
	pk *bls.G2
}

type signature struct {
	a *bls.G1
	e *bls.Scalar
}

// proof holds the octets of a BBS proof.
type proof []byte

func randomScalar() *bls.Scalar {
	s := new(bls.Scalar)
	for s.IsZero() == 1 {
		if err := s.Random(rand.Reader); err != nil {
			panic(err)
		}
	}
	return s
}

func newKeyPair() *keyPair {
	sk := randomScalar()
	pk := new(bls.G2)
	pk.ScalarMult(sk, bls.G2Generator())
	return &keyPair{sk, pk}
}

func parsePublicKey(b []byte) *bls.G2 {
	pk := new(bls.G2)
	if len(b) != bls.G2SizeCompressed || pk.SetBytes(b) != nil || pk.IsIdentity() {
		panic("invalid public key")
	}
	return pk
}

func parseG1(b []byte) *bls.G1 {
	p := new(bls.G1)
	if p.SetBytes(b) != nil || p.IsIdentity() {
		panic("invalid point")
	}
	return p
}

func parseScalar(b []byte) *bls.Scalar {
	s := new(bls.Scalar)
	if s.UnmarshalBinary(b) != nil {
		panic("invalid scalar")
	}
	return s
}

func scalarBytes(s *bls.Scalar) []byte {
	b, _ := s.MarshalBinary()
	return b
}

func i2osp(n int) []byte { return binary.BigEndian.AppendUint64(nil, uint64(n)) }

func expand(msg []byte, dst string) []byte {
	return expander.NewExpanderMD(crypto.SHA256, []byte(apiID+dst)).Expand(msg, 48)
}

func hashToScalar(msg []byte, dst string) *bls.Scalar {
	s := new(bls.Scalar)
	s.SetBytes(expand(msg, dst))
	return s
}

// generators returns count points of G1 derived from seed.
func generators(count int, seed string) []*bls.G1 {
	v := expand([]byte(apiID+seed), "SIG_GENERATOR_SEED_")
	points := make([]*bls.G1, count)
	for i := range points {
		v = expand(append(v, i2osp(i+1)...), "SIG_GENERATOR_SEED_")
		points[i] = new(bls.G1)
		points[i].Hash(v, []byte(apiID+"SIG_GENERATOR_DST_"))
	}
	return points
}

var p1 = generators(1, "BP_MESSAGE_GENERATOR_SEED")[0]

func mul(p *bls.G1, s *bls.Scalar) *bls.G1 {
	r := new(bls.G1)
	r.ScalarMult(s, p)
	return r
}

// sum adds points[i]*scalars[i] to base.
func sum(base *bls.G1, points []*bls.G1, scalars []*bls.Scalar) *bls.G1 {
	r := *base
	for i, p := range points {
		r.Add(&r, mul(p, scalars[i]))
	}
	return &r
}

func neg(p *bls.G1) *bls.G1 {
	r := *p
	r.Neg()
	return &r
}

func scalarOp(op func(z, x, y *bls.Scalar), x, y *bls.Scalar) *bls.Scalar {
	z := new(bls.Scalar)
	op(z, x, y)
	return z
}

func add(x, y *bls.Scalar) *bls.Scalar { return scalarOp((*bls.Scalar).Add, x, y) }
func sub(x, y *bls.Scalar) *bls.Scalar { return scalarOp((*bls.Scalar).Sub, x, y) }
func times(x, y *bls.Scalar) *bls.Scalar { return scalarOp((*bls.Scalar).Mul, x, y) }

func messageScalars(messages []string) []*bls.Scalar {
	scalars := make([]*bls.Scalar, len(messages))
	for i, m := range messages {
		scalars[i] = hashToScalar([]byte(m), "MAP_MSG_TO_SCALAR_AS_HASH_")
	}
	return scalars
}

// domain binds the public key, the generators and the header.
func domain(pk *bls.G2, q1 *bls.G1, h []*bls.G1, header []byte) *bls.Scalar {
	in := append(pk.BytesCompressed(), i2osp(len(h))...)
	for _, p := range append([]*bls.G1{q1}, h...) {
		in = append(in, p.BytesCompressed()...)
	}
	in = append(append(append(in, apiID...), i2osp(len(header))...), header...)
	return hashToScalar(in, "H2S_")
}

// setup returns Q_1, H_1..H_count and the domain.
func setup(pk *bls.G2, count int, header []byte) (*bls.G1, []*bls.G1, *bls.Scalar) {
	g := generators(count+1, "MESSAGE_GENERATOR_SEED")
	return g[0], g[1:], domain(pk, g[0], g[1:], header)
}

// commitment returns P1 + Q_1 * domain + the sum of h[i] * m[i].
func commitment(q1 *bls.G1, h []*bls.G1, dom *bls.Scalar, m []*bls.Scalar) *bls.G1 {
	return sum(p1, append([]*bls.G1{q1}, h...), append([]*bls.Scalar{dom}, m...))
}

func sign(kp *keyPair, messages []string, header []byte) *signature {
	q1, h, dom := setup(kp.pk, len(messages), header)
	m := messageScalars(messages)
	in := scalarBytes(kp.sk)
	for _, s := range append(m, dom) {
		in = append(in, scalarBytes(s)...)
	}
	e := hashToScalar(in, "H2S_")
	b := commitment(q1, h, dom, m)
	inv := new(bls.Scalar)
	inv.Inv(add(kp.sk, e))
	return &signature{mul(b, inv), e}
}

func (s *signature) bytes() []byte { return append(s.a.BytesCompressed(), scalarBytes(s.e)...) }

func parseSignature(b []byte) *signature {
	if len(b) != bls.G1SizeCompressed+bls.ScalarSize {
		panic("invalid signature")
	}
	return &signature{parseG1(b[:bls.G1SizeCompressed]), parseScalar(b[bls.G1SizeCompressed:])}
}

func verify(pk *bls.G2, s *signature, messages []string, header []byte) bool {
	q1, h, dom := setup(pk, len(messages), header)
	b := commitment(q1, h, dom, messageScalars(messages))
	// e(A, W) * e(A * e - B, P2) == 1
	gt := bls.ProdPairFrac([]*bls.G1{s.a, sum(neg(b), []*bls.G1{s.a}, []*bls.Scalar{s.e})},
		[]*bls.G2{pk, bls.G2Generator()}, []int{1, 1})
	return gt.IsIdentity()
}

// disclosure checks the revealed indices against count messages and returns them in ascending
// order, with the position in indices of each, and the hidden indices.
func disclosure(count int, indices []int) (revealed, order, hidden []int) {
	order = make([]int, len(indices))
	for i := range order {
		order[i] = i
	}
	sort.Slice(order, func(a, b int) bool { return indices[order[a]] < indices[order[b]] })
	for i, o := range order {
		if indices[o] < 0 || indices[o] >= count || (i > 0 && indices[o] == revealed[i-1]) {
			panic("revealed index out of range or repeated")
		}
		revealed = append(revealed, indices[o])
	}
	for i, j := 0, 0; i < count; i++ {
		if j < len(revealed) && revealed[j] == i {
			j++
		} else {
			hidden = append(hidden, i)
		}
	}
	return
}

func challenge(revealed []int, scalars []*bls.Scalar, points []*bls.G1, dom *bls.Scalar, ph []byte) *bls.Scalar {
	in := i2osp(len(revealed))
	for i, r := range revealed {
		in = append(append(in, i2osp(r)...), scalarBytes(scalars[i])...)
	}
	for _, p := range points {
		in = append(in, p.BytesCompressed()...)
	}
	in = append(append(append(in, scalarBytes(dom)...), i2osp(len(ph))...), ph...)
	return hashToScalar(in, "H2S_")
}

func pick(points []*bls.G1, indices []int) []*bls.G1 {
	picked := make([]*bls.G1, len(indices))
	for i, j := range indices {
		picked[i] = points[j]
	}
	return picked
}

func proofGen(pk *bls.G2, s *signature, messages []string, indices []int, header, ph []byte) proof {
	q1, h, dom := setup(pk, len(messages), header)
	m := messageScalars(messages)
	revealed, _, hidden := disclosure(len(messages), indices)
	scalars := make([]*bls.Scalar, len(revealed))
	for i, r := range revealed {
		scalars[i] = m[r]
	}
	r1, r2, et, r1t, r3t := randomScalar(), randomScalar(), randomScalar(), randomScalar(), randomScalar()
	mt := make([]*bls.Scalar, len(hidden))
	for i := range mt {
		mt[i] = randomScalar()
	}
	b := commitment(q1, h, dom, m)
	d := mul(b, r2)
	abar := mul(s.a, times(r1, r2))
	bbar := sum(mul(d, r1), []*bls.G1{abar}, []*bls.Scalar{sub(new(bls.Scalar), s.e)})
	t1 := sum(mul(abar, et), []*bls.G1{d}, []*bls.Scalar{r1t})
	t2 := sum(mul(d, r3t), pick(h, hidden), mt)
	c := challenge(revealed, scalars, []*bls.G1{abar, bbar, d, t1, t2}, dom, ph)
	r3 := new(bls.Scalar)
	r3.Inv(r2)
	out := append(append(abar.BytesCompressed(), bbar.BytesCompressed()...), d.BytesCompressed()...)
	for _, z := range []*bls.Scalar{add(et, times(s.e, c)), sub(r1t, times(r1, c)), sub(r3t, times(r3, c))} {
		out = append(out, scalarBytes(z)...)
	}
	for i, j := range hidden {
		out = append(out, scalarBytes(add(mt[i], times(m[j], c)))...)
	}
	return append(out, scalarBytes(c)...)
}

// parse splits proof octets into Abar, Bbar, D and the scalars (e^, r1^, r3^, m^..., c).
func (p proof) parse() ([]*bls.G1, []*bls.Scalar) {
	const points = 3 * bls.G1SizeCompressed
	if len(p) < points+4*bls.ScalarSize || (len(p)-points)%bls.ScalarSize != 0 {
		panic("invalid proof")
	}
	g := make([]*bls.G1, 3)
	for i := range g {
		g[i] = parseG1(p[i*bls.G1SizeCompressed : (i+1)*bls.G1SizeCompressed])
	}
	s := make([]*bls.Scalar, (len(p)-points)/bls.ScalarSize)
	for i := range s {
		s[i] = parseScalar(p[points+i*bls.ScalarSize : points+(i+1)*bls.ScalarSize])
	}
	return g, s
}

// proofVerify checks a proof against the revealed messages, given in the order of indices.
func proofVerify(pk *bls.G2, p proof, messages []string, indices []int, header, ph []byte) bool {
	g, s := p.parse()
	abar, bbar, d := g[0], g[1], g[2]
	mh, c := s[3:len(s)-1], s[len(s)-1]
	if len(messages) != len(indices) {
		panic("revealed messages and indices differ in number")
	}
	revealed, order, hidden := disclosure(len(mh)+len(indices), indices)
	m := messageScalars(messages)
	scalars := make([]*bls.Scalar, len(order))
	for i, o := range order {
		scalars[i] = m[o]
	}
	q1, h, dom := setup(pk, len(mh)+len(indices), header)
	t1 := sum(mul(bbar, c), []*bls.G1{abar, d}, []*bls.Scalar{s[0], s[1]})
	bv := commitment(q1, pick(h, revealed), dom, scalars)
	t2 := sum(mul(bv, c), append([]*bls.G1{d}, pick(h, hidden)...), append([]*bls.Scalar{s[2]}, mh...))
	if challenge(revealed, scalars, []*bls.G1{abar, bbar, d, t1, t2}, dom, ph).IsEqual(c) != 1 {
		return false
	}
	// e(Abar, W) * e(Bbar, -P2) == 1
	return bls.ProdPairFrac([]*bls.G1{abar, bbar}, []*bls.G2{pk, bls.G2Generator()}, []int{1, -1}).IsIdentity()
}
